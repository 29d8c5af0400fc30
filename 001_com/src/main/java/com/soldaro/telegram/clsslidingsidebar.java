/*
 * Builds a sidebar panel and a full-size drawer view inside a parent panel, then moves the drawer
 * view sideways to uncover the sidebar, either by a timed slide or by a drag from an edge zone.
 * _initialize must run first, because every other method uses the panels it adds.
 * SetDrawerListeners names subs of a module; these are raised through the module's processBA on
 * every step and at the end of a move. Only one Slide runs at a time, held in _anim; a new open or
 * close cancels it and starts from wherever the drawer view is now.
 */
package com.soldaro.telegram;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * A sliding sidebar. The sidebar panel lies still on one side of the parent, under the drawer view
 * (the page content); opening slides the drawer view aside by the sidebar's width and so uncovers
 * the panel. Position 0 puts the sidebar on the left, 1 on the right.
 */
public class clsslidingsidebar {
public BA ba;
public PanelWrapper _parent = null;
public PanelWrapper _pnlsidebar = null;
public PanelWrapper _pnldrawer = null;
public View _swipezone = null;
public int _barwidth = 0;
public byte _position = (byte) 0;
/**
 * The app asks for 0, the one kind made here: the drawer view slides and the sidebar panel stays.
 */
public byte _animationtype = (byte) 0;
public int _durationopen = 0;
public int _durationclose = 0;
public Runnable _anim = null;
public Object _listenermodule = null;
public String _onfullyopen = "";
public String _onfullyclosed = "";
public String _onmove = "";
public boolean _swipeenabled = false;
public float _swipestart = 0f;
public int _swipeoffset = 0;

public String  _initialize(BA _ba,PanelWrapper _parentpanel,int _width,byte _pos,byte _animtype,int _duropen,int _durclose) throws Exception{
ba = _ba;
_parent = _parentpanel;
_barwidth = _width;
_position = _pos;
_animationtype = _animtype;
_durationopen = _duropen;
_durationclose = _durclose;
// Sizes are read from the parent at this moment; the panels are not resized if the parent changes
// later.
int _w = _parent.getWidth();
int _h = _parent.getHeight();
_pnlsidebar = new PanelWrapper();
_pnlsidebar.Initialize(ba, "");
// hidden while closed, or it would show through the drawer view, which has no background
_pnlsidebar.setVisible(false);
// On the right (position 1) the sidebar starts at the parent width minus the bar width, e.g. 1080
// - 300 = 780; on the left it starts at 0.
_parent.AddView((View) _pnlsidebar.getObject(), _position == 1 ? _w - _barwidth : 0, 0, _barwidth, _h);
_pnldrawer = new PanelWrapper();
_pnldrawer.Initialize(ba, "");
// Added after the sidebar panel, so it is drawn above it and covers it while its left is 0.
_parent.AddView((View) _pnldrawer.getObject(), 0, 0, _w, _h);
return "";
}
public PanelWrapper getPanel() {
return _pnlsidebar;
}
public PanelWrapper getDrawerView() {
return _pnldrawer;
}
/**
 * The subs of the module (an activity class with a static processBA) that are called when the
 * drawer is fully open, fully closed, and on each step of its move (with true while it opens).
 */
public void SetDrawerListeners(Object _module,String _fullyopen,String _fullyclosed,String _move) {
_listenermodule = _module;
_onfullyopen = _fullyopen;
_onfullyclosed = _fullyclosed;
_onmove = _move;
}
/**
 * The process BA of the listener module, null when there is none.
 */
private BA listener() {
if (_listenermodule == null)
	return null;
try {
	// The module must be a Class with a static processBA field, read here by reflection; any
	// failure, including a wrong type, is rethrown as a RuntimeException.
	return (BA) ((Class<?>) _listenermodule).getField("processBA").get(null);
} catch (Exception e) {
	throw new RuntimeException(e);
}
}
private void raise(String _sub, Object... _params) {
BA _mba = listener();
// Nothing is raised when there is no listener or the sub name is empty; names are lowercased
// before raising.
if (_mba != null && _sub.length() > 0)
	_mba.raiseEvent(null, _sub.toLowerCase(BA.cul), _params);
}
/**
 * The drawer view's left when the sidebar is fully open.
 */
private int openLeft() {
// With a bar width of 300 this gives -300 for a right sidebar (the drawer view moves left) and 300
// for a left one.
return _position == 1 ? -_barwidth : _barwidth;
}
public void OpenDrawer() {
slideTo(openLeft(), _durationopen, true);
}
public void CloseDrawer() {
slideTo(0, _durationclose, false);
}
private void slideTo(int _to, int _duration, boolean _open) {
// Drops the pending step of any running slide, so two slides never move the view at once.
if (_anim != null)
	BA.handler.removeCallbacks(_anim);
// The panel must show during the move; only the end of a close hides it again.
_pnlsidebar.setVisible(true);
// Hidden during a slide so a drag cannot start mid-move; the end of a close shows it again if
// swipes are enabled.
if (_swipezone != null)
	_swipezone.setVisibility(View.GONE);
// Starts from the current left, so reversing mid-slide carries on from where the view is; the
// first step runs at once, not after a delay.
_anim = new Slide(_pnldrawer.getLeft(), _to, _duration, _open);
_anim.run();
}
/**
 * One move of the drawer view, stepped on the main looper by the clock: each step puts the view
 * where it should be by now and raises the move event; the last one raises fully open or closed.
 * A paused activity drops events, so the last step waits until the listener's activity has
 * resumed (a page opened from the sidebar pauses it before the slide ends).
 */
private class Slide implements Runnable {
	final int from, to, duration;
	final boolean open;
	/**
	 * The clock starts when the Slide is built, which slideTo does just before the first run.
	 */
	final long start = SystemClock.uptimeMillis();
	Slide(int from, int to, int duration, boolean open) {
		this.from = from;
		this.to = to;
		this.duration = duration;
		this.open = open;
	}
	public void run() {
		long t = SystemClock.uptimeMillis() - start;
		// A duration of 0 or less makes the first step the last, so the view jumps to its target
		// and nothing is divided by zero.
		boolean last = t >= duration;
		BA _mba = listener();
		// Only the last step waits for the listener's activity, retrying every 15 ms; earlier
		// steps still run while it is paused.
		if (last && _mba != null && _mba.isActivityPaused()) {
			BA.handler.postDelayed(this, 15);
			return;
		}
		// The position is linear in time: moving from 0 to -300 over 400 ms, at t = 200 it is 0 +
		// (-300 * 200 / 400) = -150; the product is computed as a long, since t is a long.
		_pnldrawer.setLeft(last ? to : from + (int) ((to - from) * t / duration));
		raise(_onmove, open);
		if (!last) {
			BA.handler.postDelayed(this, 15);
			return;
		}
		// Cleared before the end events, so a slide that a listener starts from them stays in
		// _anim and can still be cancelled.
		_anim = null;
		if (open) {
			raise(_onfullyopen);
		} else {
			// Back to hidden, as _initialize left it, so it cannot show through the drawer view.
			_pnlsidebar.setVisible(false);
			if (_swipezone != null && _swipeenabled)
				_swipezone.setVisibility(View.VISIBLE);
			raise(_onfullyclosed);
		}
	}
}
/**
 * A swipe that starts within _edgewidth of the parent's edge _edge (0 left, 1 right) drags the
 * drawer open; let go past half the sidebar's width it opens, else it closes again.
 */
public void setSwipeEnabled(boolean _enabled,int _edgewidth,byte _edge) {
_swipeenabled = _enabled;
// The zone is created only once; later calls only change whether it shows, and the edge and width
// from the first call stay.
if (_swipezone == null) {
	_swipezone = new View(ba.context);
	_swipezone.setOnTouchListener(new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent e) {
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Raw screen coordinates, so moving the drawer view under the finger does not
				// shift the reference point.
				_swipestart = e.getRawX();
				_swipeoffset = 0;
				_pnlsidebar.setVisible(true);
				return true;
			case MotionEvent.ACTION_MOVE:
				// The distance dragged in the opening direction: leftward for a right sidebar,
				// rightward for a left one.
				float _d = _position == 1 ? _swipestart - e.getRawX() : e.getRawX() - _swipestart;
				// Clamped to 0..bar width: with a bar of 300, a drag of 420 gives 300 and a drag
				// the wrong way gives 0.
				_swipeoffset = (int) Math.max(0, Math.min(_barwidth, _d));
				_pnldrawer.setLeft(_position == 1 ? -_swipeoffset : _swipeoffset);
				raise(_onmove, true);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Integer half: with a bar of 300, an offset of 151 opens and 150 closes; either
				// slide starts from the dragged position.
				if (_swipeoffset > _barwidth / 2)
					OpenDrawer();
				else
					CloseDrawer();
				return true;
			}
			// Other actions, such as extra pointers, are not consumed.
			return false;
		}
	});
	// Added last, so it lies above the drawer view and gets touches at the edge first.
	_parent.AddView(_swipezone, _edge == 1 ? _parent.getWidth() - _edgewidth : 0, 0, _edgewidth, _parent.getHeight());
}
// Shown only while the drawer view sits at 0; if swipes are enabled while the drawer is open, the
// zone appears once the close finishes.
_swipezone.setVisibility(_enabled && _pnldrawer.getLeft() == 0 ? View.VISIBLE : View.GONE);
}
/**
 * An app drawable by its resource name.
 */
public Object LoadDrawable(String _name) {
// Looks the name up among the app package's drawable resources; an unknown name gives id 0, for
// which getDrawable throws.
return ba.context.getResources().getDrawable(ba.context.getResources().getIdentifier(_name, "drawable", BA.packageName));
}
}
