/*
 * Shows a circular seek bar as an arrow turned toward a tapped point. The constructor stores the
 * field centre and scales the bar to 7.5 times the given size. buildCircularSeekBar then rotates
 * the bar by getRotationAngle and centres it in a container chosen by mGlobals.ON_FRAGMENT_FLAG.
 * It records that container, so removeArrowBar and removeArrow can later take the bar off it.
 */
package com.telrilin.cqmini;

import android.view.View;
import android.widget.RelativeLayout;

import com.devadvance.circularseekbar.CircularSeekBar;

public class TTTArrow {
	public float rollAngle = 0;
	private MainActivity mainActivity;
	private RelativeLayout rollBarContainer;
	private View newRollArrow, newRollClay;
	private float claySize = 0, arrowSize = 0, fieldCenterPosX = 0, fieldCenterPosY = 0f;
	private RelativeLayout field;
	public CircularSeekBar rollBar;

	/**
	 * posx and posy must be in the same coordinate space as fieldCenterX and fieldCenterY, because
	 * only their differences set the angle. For example, a cSize of 20 gives a bar 150 by 150.
	 */
	public TTTArrow(MainActivity act, RelativeLayout tttFieldContainer, float posx, float posy, float cSize,
	                float fieldCenterX, float fieldCenterY) {
		mainActivity = act;
		rollBar = new CircularSeekBar(mainActivity.getApplicationContext());
		field = tttFieldContainer;
		fieldCenterPosX = fieldCenterX;
		fieldCenterPosY = fieldCenterY;
		claySize = cSize;
		arrowSize = 7.5F * claySize;
		// Runs after the centre fields are set, because getRotationAngle reads them.
		buildCircularSeekBar(posx, posy, arrowSize);

	}

	private void buildCircularSeekBar(float clickedPosX, float clickedPosY, float size) {

		rollBar.setRotation(getRotationAngle(clickedPosX, clickedPosY));
		rollBar.setCircleSizeVar(size);
		// The float size is cast to int, so 150.9 becomes 150.
		RelativeLayout.LayoutParams cSBDefaultParams = new RelativeLayout.LayoutParams((int) size,
				(int) size);
		int RELATIVE_PARAMS = RelativeLayout.TRUE;
		// CENTER_IN_PARENT puts the bar at the container's centre wherever the tap was; only the
		// rotation depends on the tap.
		cSBDefaultParams.addRule(RelativeLayout.CENTER_IN_PARENT, RELATIVE_PARAMS);
		rollBar.setLayoutParams(cSBDefaultParams);
		rollBar.setCircleColor(mainActivity.mColors.BLUE);

		// Flags 4 and 21 use the same container. If a container id is not in the current layout,
		// findViewById returns null and addView throws.
		if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 4) {
			rollBarContainer = (RelativeLayout) mainActivity.findViewById(R.id.tttFieldContainer2);
			rollBarContainer.addView(rollBar);
		} else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 9) {
			rollBarContainer = (RelativeLayout) mainActivity.findViewById(R.id.tttgbFieldContainer2);
			rollBarContainer.addView(rollBar);
		} else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 10) {
			rollBarContainer = (RelativeLayout) mainActivity.findViewById(R.id.tttgrFieldContainer2);
			rollBarContainer.addView(rollBar);
		} else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21) {
			rollBarContainer = (RelativeLayout) mainActivity.findViewById(R.id.tttFieldContainer2);
			rollBarContainer.addView(rollBar);
		} else {
			// In this branch the field passed in serves as the container, so the remove methods
			// below take the bar off the field.
			rollBarContainer = field;
			rollBarContainer.addView(rollBar);
		}

		rollBar.requestFocus();
		rollBar.setIsTouchEnabled(true);
	}

	/**
	 * Returns degrees clockwise from straight up on a y-down screen, between -180 and 180, and
	 * also stores the result in rollAngle. With centre (100,100): a tap at (200,100) gives
	 * atan(0)+90 = 90, (200,200) gives 45+90 = 135, (0,100) gives -90, and (100,200) takes the
	 * equal-x branch and gives 180.
	 */
	public float getRotationAngle(float clickedPosX, float clickedPosY) {
		rollAngle = 0;
		// Exact float equality selects the vertical case, which would otherwise divide by a zero x
		// difference.
		if (clickedPosX == fieldCenterPosX) {
			if (clickedPosY > fieldCenterPosY) {
				rollAngle = 180;
			} else {
				rollAngle = 0;
			}
		} else {
			rollAngle = (float) Math.toDegrees(Math.atan((clickedPosY - fieldCenterPosY) / (clickedPosX - fieldCenterPosX)));
			if ((clickedPosX - fieldCenterPosX) > 0) {
				rollAngle += 90;
			} else {
				rollAngle -= 90;
			}
		}
		return rollAngle;
	}

	/**
	 * Any exception from removeView is logged, not thrown.
	 */
	public void removeArrowBar() {
		try {
			rollBarContainer.removeView(rollBar);
		} catch (Exception e) {
			DebugLog.loge("This was probably called twice... no big deal");
		}
	}

	/**
	 * Same body as removeArrowBar.
	 */
	public void removeArrow() {
		try {
			rollBarContainer.removeView(rollBar);
		} catch (Exception e) {
			DebugLog.loge("This was probably called twice... no big deal");
		}
	}

	private void cleanupClass() {
		mainActivity = null;
		field = null;
		rollBar = null;
	}
}
