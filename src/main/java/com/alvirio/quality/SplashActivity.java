/*
 * Java-side peer of a managed activity type: each overridden lifecycle callback hands its argument
 * straight to a native method, so the behaviour lives on the managed side. Loading the class
 * registers it and the three native method descriptors with the Mono runtime. The constructors
 * then activate the managed counterpart, and refList holds objects handed over by the runtime
 * until it asks for them to be cleared.
 */
package com.alvirio.quality;

import android.content.Intent;
import android.os.Bundle;

import crc643f46942d9dd1fff9.FormsAppCompatActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class SplashActivity
	extends FormsAppCompatActivity
	implements
		IGCUserPeer
{
	/**
	 * One entry per line, each giving the native method name, its JNI signature and a handler
	 * name, separated by colons, with a trailing newline.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"n_onNewIntent:(Landroid/content/Intent;)V:GetOnNewIntent_Landroid_content_Intent_Handler\n";
		// The static block runs once, at class load and before any constructor, so registration
		// precedes every activation and callback.
		mono.android.Runtime.register ("Quality.Droid.SplashActivity, tp_quality.android", SplashActivity.class, __md_methods);
	}


	public SplashActivity ()
	{
		super ();
		// Activate runs only when the runtime class is exactly SplashActivity; for a subclass
		// instance this constructor skips it.
		if (getClass () == SplashActivity.class)
			TypeManager.Activate ("Quality.Droid.SplashActivity, tp_quality.android", "", this, new Object[] {  });
	}


	public SplashActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// The type list "System.Int32, mscorlib" lines up with the single boxed contentLayoutId in
		// the argument array.
		if (getClass () == SplashActivity.class)
			TypeManager.Activate ("Quality.Droid.SplashActivity, tp_quality.android", "System.Int32, mscorlib", this, new Object[] { contentLayoutId });
	}


	@Override
	public void onCreate (Bundle bundle)
	{
		// No super call is made here; whether the base onCreate runs is left to the native
		// implementation.
		n_onCreate (bundle);
	}

	private native void n_onCreate (Bundle bundle);


	@Override
	public void onBackPressed ()
	{
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();


	@Override
	public void onNewIntent (Intent intent)
	{
		n_onNewIntent (intent);
	}

	private native void n_onNewIntent (Intent intent);

	/**
	 * Created on the first add, so it stays null when nothing was ever added, and clearing a null
	 * list is skipped.
	 */
	private ArrayList refList;
	@Override
	public void monodroidAddReference (Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
