/*
 * Sets a fragment's editPolygonPresenter field from a presenter provider after the fragment
 * exists, rather than through its constructor. Each injectMembers call fetches one presenter from
 * the provider and passes it to the public static setter, which other code may also call directly
 * with a presenter it already holds.
 */
package io.gallero.sdk.ui.view.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPolygonFragment_MembersInjector implements MembersInjector<EditPolygonFragment> {
  private final Provider<EditPolygonPresenter> editPolygonPresenterProvider;

  public EditPolygonFragment_MembersInjector(Provider<EditPolygonPresenter> editPolygonPresenterProvider) {
    this.editPolygonPresenterProvider = editPolygonPresenterProvider;
  }

  public static MembersInjector<EditPolygonFragment> create(
      Provider<EditPolygonPresenter> editPolygonPresenterProvider) {
    return new EditPolygonFragment_MembersInjector(editPolygonPresenterProvider);
  }

  @Override
  public void injectMembers(EditPolygonFragment instance) {
    injectEditPolygonPresenter(instance, editPolygonPresenterProvider.get());
  }

  public static void injectEditPolygonPresenter(EditPolygonFragment instance,
      EditPolygonPresenter editPolygonPresenter) {
    instance.editPolygonPresenter = editPolygonPresenter;
  }
}
