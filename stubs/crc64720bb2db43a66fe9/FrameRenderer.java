// Stand-in for the Java peer of the host's Xamarin.Forms FrameRenderer (a renderer of a Frame): a FrameLayout.
package crc64720bb2db43a66fe9;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameRenderer extends FrameLayout {
	public FrameRenderer (Context context)
	{
		super (context);
	}

	public FrameRenderer (Context context, AttributeSet attrs)
	{
		super (context, attrs);
	}

	public FrameRenderer (Context context, AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
	}
}
