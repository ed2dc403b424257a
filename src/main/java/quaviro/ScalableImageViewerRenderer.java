/*
 * Java peer for a managed renderer type that extends ViewRenderer_2. Its static initializer
 * registers the class with the Mono runtime using an empty method list, so no Java callback here
 * forwards to native code. Each constructor passes its arguments to the matching base constructor
 * and, only when the object's class is exactly this one, activates the managed type with a
 * matching list of parameter type names. refList holds objects added by the runtime until the
 * runtime clears them.
 */
package quaviro;

public class ScalableImageViewerRenderer
	extends crc643f46942d9dd1fff9.ViewRenderer_2
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// The empty string means no native method descriptors are registered for this class.
		__md_methods = 
			"";
		mono.android.Runtime.register ("AlviRio.Xamarin.Android.Renderers.ScalableImageViewerRenderer, AlviRio.Xamarin.Android", ScalableImageViewerRenderer.class, __md_methods);
	}


	public ScalableImageViewerRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The second Activate argument lists managed parameter types separated by colons, in the
		// same order as the Object array: context, attrs, then the boxed defStyleAttr.
		if (getClass () == ScalableImageViewerRenderer.class)
			mono.android.TypeManager.Activate ("AlviRio.Xamarin.Android.Renderers.ScalableImageViewerRenderer, AlviRio.Xamarin.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	public ScalableImageViewerRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == ScalableImageViewerRenderer.class)
			mono.android.TypeManager.Activate ("AlviRio.Xamarin.Android.Renderers.ScalableImageViewerRenderer, AlviRio.Xamarin.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public ScalableImageViewerRenderer (android.content.Context context)
	{
		super (context);
		// With only a context, the type list has a single entry, matching the one-element argument
		// array.
		if (getClass () == ScalableImageViewerRenderer.class)
			mono.android.TypeManager.Activate ("AlviRio.Xamarin.Android.Renderers.ScalableImageViewerRenderer, AlviRio.Xamarin.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	/**
	 * Allocated lazily on the first monodroidAddReference, so an instance that never receives a
	 * reference keeps no list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// clear empties the list but keeps it allocated, and when no reference was ever added the
		// call does nothing.
		if (refList != null)
			refList.clear ();
	}
}
