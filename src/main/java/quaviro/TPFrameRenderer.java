/*
 * Java peer for a managed frame renderer that extends FrameRenderer. Class loading registers it
 * with the Mono runtime using an empty method list, so it declares no native overrides. Its three
 * constructors mirror the base view constructors. Each activates the managed type only when the
 * instance's class is exactly TPFrameRenderer, passing parameter type names that match the
 * supplied arguments. refList keeps objects added by the runtime strongly reachable until they are
 * cleared.
 */
package quaviro;

public class TPFrameRenderer
	extends crc64720bb2db43a66fe9.FrameRenderer
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registration happens once per class load, ahead of any constructor.
		mono.android.Runtime.register ("AlviRio.Xamarin.Android.Renderers.TPFrameRenderer, AlviRio.Xamarin.Android", TPFrameRenderer.class, __md_methods);
	}


	public TPFrameRenderer (android.content.Context context)
	{
		super (context);
		// A subclass instance fails this exact-class test, so its activation is not performed
		// here.
		if (getClass () == TPFrameRenderer.class)
			mono.android.TypeManager.Activate ("AlviRio.Xamarin.Android.Renderers.TPFrameRenderer, AlviRio.Xamarin.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public TPFrameRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == TPFrameRenderer.class)
			mono.android.TypeManager.Activate ("AlviRio.Xamarin.Android.Renderers.TPFrameRenderer, AlviRio.Xamarin.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public TPFrameRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The three colon-separated type names pair one to one with context, attrs and the boxed
		// defStyleAttr.
		if (getClass () == TPFrameRenderer.class)
			mono.android.TypeManager.Activate ("AlviRio.Xamarin.Android.Renderers.TPFrameRenderer, AlviRio.Xamarin.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	/**
	 * Created only when the first reference arrives, so it stays null while nothing has been
	 * added.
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
		// The null check covers a clear request arriving before any add.
		if (refList != null)
			refList.clear ();
	}
}
