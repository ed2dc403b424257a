// Stand-in for the Java peer of the host's Xamarin.Forms FormsAppCompatActivity: an AppCompat
// activity that shows the content layout it is constructed with.
package crc643f46942d9dd1fff9;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class FormsAppCompatActivity extends AppCompatActivity {
	private final int contentLayoutId;

	public FormsAppCompatActivity ()
	{
		this (0);
	}

	public FormsAppCompatActivity (int contentLayoutId)
	{
		this.contentLayoutId = contentLayoutId;
	}

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		if (contentLayoutId != 0)
			setContentView (contentLayoutId);
	}
}
