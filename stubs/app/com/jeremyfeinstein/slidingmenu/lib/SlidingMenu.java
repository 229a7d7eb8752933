/*
 * Stand-in for the SlidingMenu library, which no registry serves; compiled with the app. A FrameLayout
 * whose first child is the content and whose second child is the menu: showMenu() shows the menu over
 * the content's left side, and a tap beside the menu, or showContent(), hides it again.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		showContent();
	}

	private View getMenu() {
		return getChildAt(1);
	}

	public void showMenu() {
		getMenu().setVisibility(VISIBLE);
	}

	public void showContent() {
		getMenu().setVisibility(GONE);
	}

	public boolean isMenuShowing() {
		return getMenu().getVisibility() == VISIBLE;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (isMenuShowing() && ev.getX() > getMenu().getRight()) {
			if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
				showContent();
			}
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
