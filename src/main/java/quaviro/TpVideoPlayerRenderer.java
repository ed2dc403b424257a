/*
 * Java peer for a managed video player renderer built on ViewRenderer_2. The static initializer
 * registers the class with the Mono runtime using an empty method descriptor string, so no Java
 * method here is routed to native code. Each constructor calls the base constructor with the same
 * arguments, then activates the managed type if the instance's class is exactly
 * TpVideoPlayerRenderer. refList holds any objects the runtime adds until it asks for them to be
 * cleared.
 */
package quaviro;

public class TpVideoPlayerRenderer
	extends crc643f46942d9dd1fff9.ViewRenderer_2
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// No methods are listed, so the registration carries no native bindings for this class.
		__md_methods = 
			"";
		mono.android.Runtime.register ("AlviRio.Xamarin.Android.Renderers.TpVideoPlayerRenderer, AlviRio.Xamarin.Android", TpVideoPlayerRenderer.class, __md_methods);
	}


	public TpVideoPlayerRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The type list order has to match the argument array: context, then attrs, then
		// defStyleAttr boxed as System.Int32.
		if (getClass () == TpVideoPlayerRenderer.class)
			mono.android.TypeManager.Activate ("AlviRio.Xamarin.Android.Renderers.TpVideoPlayerRenderer, AlviRio.Xamarin.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	public TpVideoPlayerRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == TpVideoPlayerRenderer.class)
			mono.android.TypeManager.Activate ("AlviRio.Xamarin.Android.Renderers.TpVideoPlayerRenderer, AlviRio.Xamarin.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public TpVideoPlayerRenderer (android.content.Context context)
	{
		super (context);
		// Subclasses skip this activation because their runtime class differs from
		// TpVideoPlayerRenderer.
		if (getClass () == TpVideoPlayerRenderer.class)
			mono.android.TypeManager.Activate ("AlviRio.Xamarin.Android.Renderers.TpVideoPlayerRenderer, AlviRio.Xamarin.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	/**
	 * Lazily allocated on the first add, and it retains each added object until
	 * monodroidClearReferences runs.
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
		// When nothing has been added, the list is still null and the clear is skipped.
		if (refList != null)
			refList.clear ();
	}
}
