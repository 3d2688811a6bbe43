/*
 * Builds the interactive field used to aim a throwing machine: it puts the field image in a
 * container, measures the field's centre and size once per screen, and paints the saved machine
 * zones as translucent wedges onto a bitmap shown in imageView1. setupField must run first, with
 * testWidth and testHeight already set, and its layout callback must fire before any touch,
 * because every angle, tilt and size is measured from fieldCenterX and fieldCenterY.
 * fieldTouchListener then turns one gesture into rotate, tilt and roll values. The down event
 * takes rotate and tilt from the touch's angle and distance and checks the zones, a drag changes
 * roll through the arrow's circular seek bar, and the up event may send a packet and plays a throw
 * animation. These values live in instance fields shared by the touch handler, the presentation
 * update and the game recorder calls, and ON_FRAGMENT_FLAG picks which screen's cached sizes,
 * labels and follow-up actions apply.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.devadvance.circularseekbar.CircularSeekBar;
import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.PresentationParameterType;
import com.telrilin.cqmini.DataModels.TTTDataModel;
import com.telrilin.cqmini.DataModels.TTTMachineSlotDataModel;
import com.telrilin.cqmini.DataModels.presentations.PresentationSingleDataModel;
import com.telrilin.cqmini.Fragments.FiStandParentContainerFragment;
import com.telrilin.cqmini.Fragments.field.setup.FieldSetupFragment;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.feature.setup_presentations.FiStandPresentationSetupFragment;
import com.telrilin.cqmini.view.edittext.EditTextCustom;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves one field container; the rotate, roll, tilt and offset fields hold the
 * values of the latest touch-down, so each new gesture overwrites the previous one's values before
 * they are sent or recorded.
 */
public class TTTBuilder {

	public com.telrilin.cqmini.Globals mGlobals;

	/**
	 * Receives the field image, the aiming arrow and the throw animation, and carries the touch
	 * listener, so touch coordinates are in this container's space.
	 */
	public RelativeLayout tttFieldContainer;
	private RelativeLayout tttFieldContainer_clays;

	/**
	 * Degree labels written only when ON_FRAGMENT_FLAG is 10; only the EditTextCustom constructors
	 * set them, so that screen needs one of those constructors.
	 */
	private EditTextCustom tttFieldRotDegree, tttFieldRolDegree,
			tttFieldTilDegree;

	/**
	 * Degree labels written for every other screen flag; only the TextView constructors set them.
	 */
	private TextView _tttFieldRotDegree, _tttFieldRolDegree, _tttFieldTilDegree;

	private final boolean METHOD_TRACE_DEBUGGING = false;
	private final boolean METHOD_TRACE_DEBUGGING_CLAY_REDRAW = false;
	/**
	 * Checked first by the touch listener; when false every event is returned unconsumed and no
	 * value is computed.
	 */
	private boolean IS_ACTIVE = true;

	/**
	 * Rotation in degrees clockwise from the top of the field, kept in 1..359 by
	 * calculateRotatePos; the top itself is stored as 1, never 0.
	 */
	private int rotateVal = 0;
	/**
	 * Roll on a 1..255 scale, set by calculateRollPos, where a bar progress of 0 is stored as 127.
	 */
	private int rollVal = 0;
	/**
	 * Tilt on a 1..255 scale that follows the touch's distance from the field centre; set by
	 * calculateTiltPos.
	 */
	private int tiltVal = 0;

	/**
	 * Touch offset from the centre in thousandths of the smaller field dimension, clamped to
	 * -500..500, positive to the right or down; passed to the game recorder's addThrow.
	 */
	private int xOffsetPos = 0;
	private int yOffsetPos = 0;

	/**
	 * The activity's imageView1, which displays the zone bitmap.
	 */
	ImageView imageview;

	/**
	 * Drawing surface over bitmap, sized testWidth by testHeight; width and height copy its size
	 * and are the frame the zone geometry methods work in.
	 */
	Canvas canvas;
	Bitmap bitmap;
	int width;
	int height;

	/**
	 * Arrow from the latest touch-down outside a no-throw zone; its rollBar is the roll control
	 * read by the down and move handlers.
	 */
	TTTArrow thisArrowInstance;

	/**
	 * Scratch values of setRollbarProgress: the 120 degree window around the touch-down angle, the
	 * current drag angle and its mapped bar position.
	 */
	float minAngle;
	float maxAngle;
	float currentAngle;
	double currentPosition;
	/**
	 * Scratch results written as side effects by getScaledSize, getScaledSize2 and getClaySize;
	 * each method has its own set, so one call does not overwrite another's.
	 */
	double distance2, distance;
	double _distance2;
	float smallDimen2, smallDimen, _smallDimen2;
	float percentRange2, percentRange, _percentRange2;
	float scaledSize, _scaledSize;
	float claySize;
	/**
	 * Octants 1..8 of a zone's start and end angles, written by checkPoints and read straight
	 * after by DrawZoneShape.
	 */
	private int startRotateSection, endRotateSection;
	private ArrayList<TTTDataModel> sectionPointsConfig;
	/**
	 * Keys 1, 2 and 3 get 128 through resetPositionalValues when missing; existing entries are
	 * kept.
	 */
	public HashMap<Integer, Integer> mTTTPositionValues = new HashMap<Integer, Integer>();

	/**
	 * Field size and centre in container coordinates, filled by the layout callback in setupField
	 * from a fresh measurement or from the per-screen cache in globals; they stay 0 until that
	 * callback runs.
	 */
	private int fieldWidth = 0;
	private int fieldHeight = 0;
	private float fieldCenterX = 0;
	private float fieldCenterY = 0;
	/**
	 * Largest scaled size, recomputed on every tilt calculation as the scaled size at point (1,
	 * 1).
	 */
	private double maxDistance = 0;
	/**
	 * Lower bound on the distance ratio in the size methods, so a touch at the centre still yields
	 * one fiftieth of the base dimension.
	 */
	private final float minScaleSize = 0.20f;

	private final boolean isFirstSection = false;
	private final boolean isSecondSection = false;
	private final boolean isThirdSection = false;
	private final boolean isFourthSection = false;
	private final boolean isFifthSection = false;
	private final boolean isSixthSection = false;
	private final boolean isSeventhSection = false;
	private final boolean isEightSection = false;
	private final int pointsCounter = 0;
	/**
	 * Size of the field image and of the zone bitmap; must be set before setupField and be
	 * positive, as Bitmap.createBitmap rejects zero or negative sizes.
	 */
	public int testWidth;
	public int testHeight;
	/**
	 * Half the difference between testWidth and the drawn field's size, set in the layout
	 * callback.
	 */
	public float widthDiff;
	private final MainActivity mainActivity;
	/**
	 * Static, so the zones from the last setupField call are shared by every instance;
	 * isNoThrowZoneClicked reads them on each touch.
	 */
	public static ArrayList<FieldSetupControlZoneDataModel> setupSavedDataList;
	public static ArrayList<TTTMachineSlotDataModel> machineSlotArrayList;
	/**
	 * Zones of the chosen machine that contain the current rotate value, rebuilt on each no-throw
	 * check.
	 */
	public static ArrayList<FieldSetupControlZoneDataModel> tempActiveNoThrowZone;
	public static ArrayList<FieldSetupControlZoneDataModel> tempActiveThrowZone;
	public FieldSetupFragment FRAGMENT_FIELD_SETUP;

	public Fragment currentFragment;
	private DBGamesHelper dbHelper;

	/**
	 * Casts the context, so it must be a MainActivity; this form sets no labels and no container,
	 * so it only suits methods that use neither.
	 */
	public TTTBuilder(Context context) {
		mainActivity = (MainActivity) context;
	}

	/**
	 * For screens other than 10, where the degree labels are plain TextViews.
	 */
	public TTTBuilder(Context context, TextView _tttRot, TextView _tttRol,
			TextView _tttTil, RelativeLayout _tttFieldContainer) {
		mainActivity = (MainActivity) context;
		_tttFieldRotDegree = _tttRot;
		_tttFieldRolDegree = _tttRol;
		_tttFieldTilDegree = _tttTil;

		tttFieldContainer = _tttFieldContainer;

	}

	public TTTBuilder(Context context, TextView _tttRot, TextView _tttRol,
			TextView _tttTil, RelativeLayout _tttFieldContainer,
			RelativeLayout _tttFieldContainer_Clays) {
		mainActivity = (MainActivity) context;
		_tttFieldRotDegree = _tttRot;
		_tttFieldRolDegree = _tttRol;
		_tttFieldTilDegree = _tttTil;

		tttFieldContainer = _tttFieldContainer;
		tttFieldContainer_clays = _tttFieldContainer_Clays;
	}

	/**
	 * Tags the three edit fields with FIELD_ID 2, 3 and 4 for rotate, roll and tilt; the
	 * constructor that also takes the clay container does not set these ids.
	 */
	public TTTBuilder(Context context, EditTextCustom _tttRot,
			EditTextCustom _tttRol, EditTextCustom _tttTil,
			RelativeLayout _tttFieldContainer) {
		mainActivity = (MainActivity) context;
		tttFieldRotDegree = _tttRot;
		_tttRot.FIELD_ID = 2;
		tttFieldRolDegree = _tttRol;
		_tttRol.FIELD_ID = 3;
		tttFieldTilDegree = _tttTil;
		_tttTil.FIELD_ID = 4;

		tttFieldContainer = _tttFieldContainer;
	}

	public TTTBuilder(Context context, EditTextCustom _tttRot,
			EditTextCustom _tttRol, EditTextCustom _tttTil,
			RelativeLayout _tttFieldContainer,
			RelativeLayout _tttFieldContainer_Clays) {
		mainActivity = (MainActivity) context;
		tttFieldRotDegree = _tttRot;
		tttFieldRolDegree = _tttRol;
		tttFieldTilDegree = _tttTil;

		tttFieldContainer = _tttFieldContainer;
		tttFieldContainer_clays = _tttFieldContainer_Clays;
	}

	/**
	 * Sets keys 1..3 to 128 only when they are absent, so calling setupField again keeps earlier
	 * positions.
	 */
	private void resetPositionalValues() {
		if (mTTTPositionValues.get(1) == null) {
			mTTTPositionValues.put(1, 128);
		}

		if (mTTTPositionValues.get(2) == null) {
			mTTTPositionValues.put(2, 128);
		}

		if (mTTTPositionValues.get(3) == null) {
			mTTTPositionValues.put(3, 128);
		}
	}

	/**
	 * Publishes the saved zones and machine slots to the static lists, adds the field image to the
	 * container and, when a zone list is given, paints the zones. Field size and centre are known
	 * only after the layout callback below runs, which happens after this method returns.
	 */
	public void setupField(ArrayList<FieldSetupControlZoneDataModel> mSavedDataList,
			ArrayList<TTTMachineSlotDataModel> mTempMachineSlotArrayList) {
		setupSavedDataList = new ArrayList<FieldSetupControlZoneDataModel>();
		machineSlotArrayList = new ArrayList<TTTMachineSlotDataModel>();

		// Keeps a reference to the caller's list, so later changes the caller makes to it are seen
		// here.
		machineSlotArrayList = mTempMachineSlotArrayList;

		tempActiveNoThrowZone = new ArrayList<FieldSetupControlZoneDataModel>();
		tempActiveThrowZone = new ArrayList<FieldSetupControlZoneDataModel>();

		setupSavedDataList = mSavedDataList;

		final DrawImages DIField = new DrawImages(mainActivity, R.drawable.ttt_field);
		final View tttField = DIField.getGlideImage(R.drawable.ttt_field, testWidth, testHeight);
		ImageView tempTTTField = DIField.getGlideImage(R.drawable.ttt_field, testWidth, testHeight);
		// The callback removes itself on its first run, so the measure-or-restore step happens
		// once per field view, after layout has positioned it.
		tttField.getViewTreeObserver().addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {

							@Override
							public void onGlobalLayout() {
								tttField.getViewTreeObserver()
										.removeOnGlobalLayoutListener(this);

								widthDiff = (testWidth - DIField.tttFieldSize)/ 2;

								// Measure the field once per screen and reuse the stored values afterwards
								if ((mainActivity.mGlobals.ON_FRAGMENT_FLAG == 4
									&& mainActivity.mGlobals.TTT_FIELD_WIDTH == 0)
									|| (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 9
									&& mainActivity.mGlobals.TTTGB_FIELD_WIDTH == 0)
									|| (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 10
									&& mainActivity.mGlobals.TTTGR_FIELD_WIDTH == 0)
									|| (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21
									&& mainActivity.mGlobals.TTT_P_FIELD_WIDTH == 0)
									) {
							 		// A width of 0 in the per-screen global means the field has
							 		// not been measured on that screen yet. ON_FRAGMENT_FLAG picks
							 		// one of four cached slots (4, 9, 10, 21). Any other flag
							 		// value leaves the field size and centre at their previous
							 		// values. The centre is the middle of the drawn field, as the
							 		// image is drawn centred in its view.
							 		fieldHeight = testHeight;
							 		fieldWidth = testWidth;
									fieldCenterX = tttField.getX() + tttField.getWidth() / 2f;
									fieldCenterY = tttField.getY() + tttField.getHeight() / 2f;
									// Stores the measurement in the current screen's slot, so
									// builders created later on the same screen take the restore
									// branch below.
									if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 4) {
										mainActivity.mGlobals.TTT_FIELD_HEIGHT = fieldHeight;
										mainActivity.mGlobals.TTT_FIELD_WIDTH = fieldWidth;
										mainActivity.mGlobals.TTT_FIELD_CENTER_X = fieldCenterX;
										mainActivity.mGlobals.TTT_FIELD_CENTER_Y = fieldCenterY;
									} else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 9) {
										mainActivity.mGlobals.TTTGB_FIELD_HEIGHT = fieldHeight;
										mainActivity.mGlobals.TTTGB_FIELD_WIDTH = fieldWidth;
										mainActivity.mGlobals.TTTGB_FIELD_CENTER_X = fieldCenterX;
										mainActivity.mGlobals.TTTGB_FIELD_CENTER_Y = fieldCenterY;
									} else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 10) {
										mainActivity.mGlobals.TTTGR_FIELD_HEIGHT = fieldHeight;
										mainActivity.mGlobals.TTTGR_FIELD_WIDTH = fieldWidth;
										mainActivity.mGlobals.TTTGR_FIELD_CENTER_X = fieldCenterX;
										mainActivity.mGlobals.TTTGR_FIELD_CENTER_Y = fieldCenterY;
									} else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21) {
										mainActivity.mGlobals.TTT_P_FIELD_HEIGHT = fieldHeight;
										mainActivity.mGlobals.TTT_P_FIELD_WIDTH  = fieldWidth;
										mainActivity.mGlobals.TTT_P_FIELD_CENTER_X = fieldCenterX;
										mainActivity.mGlobals.TTT_P_FIELD_CENTER_Y = fieldCenterY;
									}
								} else {
									// Restores the cached metrics of this screen instead of
									// reading the new view's position.
									if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 4) {
										fieldHeight = mainActivity.mGlobals.TTT_FIELD_HEIGHT;
										fieldWidth = mainActivity.mGlobals.TTT_FIELD_WIDTH;
										fieldCenterX = mainActivity.mGlobals.TTT_FIELD_CENTER_X;
										fieldCenterY = mainActivity.mGlobals.TTT_FIELD_CENTER_Y;
									} else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 9) {
										fieldHeight = mainActivity.mGlobals.TTTGB_FIELD_HEIGHT;
										fieldWidth = mainActivity.mGlobals.TTTGB_FIELD_WIDTH;
										fieldCenterX = mainActivity.mGlobals.TTTGB_FIELD_CENTER_X;
										fieldCenterY = mainActivity.mGlobals.TTTGB_FIELD_CENTER_Y;
									} else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 10) {
										fieldHeight = mainActivity.mGlobals.TTTGR_FIELD_HEIGHT;
										fieldWidth = mainActivity.mGlobals.TTTGR_FIELD_WIDTH;
										fieldCenterX = mainActivity.mGlobals.TTTGR_FIELD_CENTER_X;
										fieldCenterY = mainActivity.mGlobals.TTTGR_FIELD_CENTER_Y;
									} else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21) {
										fieldHeight = mainActivity.mGlobals.TTT_P_FIELD_HEIGHT;
										fieldWidth = mainActivity.mGlobals.TTT_P_FIELD_WIDTH;
										fieldCenterX = mainActivity.mGlobals.TTT_P_FIELD_CENTER_X;
										fieldCenterY = mainActivity.mGlobals.TTT_P_FIELD_CENTER_Y;
									}
								}
							}

						});

		// Zones are painted only when a list is given; otherwise no bitmap or canvas is created in
		// this call.
		if (mSavedDataList != null) {
			CreateBitmap();
			CreateCanvas();

			// DrawZoneShape and the coordinate helpers read width and height, so both must be set
			// before getFieldSetupDetails paints.
			height = canvas.getHeight();
			width = canvas.getWidth();

			getFieldSetupDetails();

			imageview = (ImageView) mainActivity.findViewById(R.id.imageView1);
			imageview.setImageBitmap(bitmap);

		}
		// bitmap is created only in the branch above, so without a saved list this passes whatever
		// an earlier call left, or null.
		tempTTTField.setImageBitmap(bitmap);
		// Attaching the view lets a layout pass run the callback registered above.
		tttFieldContainer.addView(tttField);

		resetPositionalValues();
	}

	/**
	 * ARGB_8888 keeps an alpha channel, so the zone fills at alpha 100 blend over a transparent
	 * background.
	 */
	public void CreateBitmap() {
		bitmap = Bitmap.createBitmap(testWidth, testHeight,
				Bitmap.Config.ARGB_8888);
	}

	/**
	 * Must follow CreateBitmap, since the canvas draws into whatever bitmap is current.
	 */
	public void CreateCanvas() {
		canvas = new Canvas(bitmap);
	}

	/**
	 * Fills the wedge from the field centre to the stretch of border between the zone's start and
	 * end angles: 0 is top middle, 90 right middle, 180 bottom middle, 270 left middle, and the
	 * corners sit at 45, 135, 225 and 315. The path runs centre, start point, passed corners, end
	 * point, and the fill closes it back to the centre. Example on a 900 by 900 bitmap with start
	 * 30 and end 100: centre, (750, 0), corner (900, 0), (900, 450), then (900, 550).
	 */
	public void DrawZoneShape(FieldSetupControlZoneDataModel mTempFieldSetupControlZoneDataModel) {

		int tempSectionDiffVal;

		// PAINT CONFIGURATION
		Paint noThrowZonePaint = new Paint();

		// MOZ is blue, NTZ red and TZ green, each at alpha 100 of 255; any other mode keeps the
		// Paint's default colour.
		if (mTempFieldSetupControlZoneDataModel.getMode().equals("MOZ")) {
			noThrowZonePaint.setARGB(100, 0, 160, 220);
		} else if (mTempFieldSetupControlZoneDataModel.getMode()
				.equals("NTZ")) {
			noThrowZonePaint.setARGB(100, 255, 0, 0);
		} else if (mTempFieldSetupControlZoneDataModel.getMode().equals("TZ")) {
			noThrowZonePaint.setARGB(100, 0, 255, 26);
		}
		noThrowZonePaint.setStyle(Paint.Style.FILL);

		// PATH CONFIGURATION
		Path noThrowZonepath = new Path();
		noThrowZonepath.reset();

		double xStartCoordinate;
		double xEndCoordinate;

		double yStartCoordinate;
		double yEndCoordinate;

		TTTDataModel mTempTTTDataModel = new TTTDataModel();

		// Angles arrive as strings; Double.valueOf throws on text that is not a number.
		double rotateStart = Double.valueOf(mTempFieldSetupControlZoneDataModel
				.getRotateStart());
		// Only one of x and y is used for each end, chosen by the octant model below; the other
		// value may not belong to that edge.
		xStartCoordinate = getXCoordinate(rotateStart);
		yStartCoordinate = getYCoordinate(rotateStart);

		double rotateEnd = Double.valueOf(mTempFieldSetupControlZoneDataModel
				.getRotateEnd());
		xEndCoordinate = getXCoordinate(rotateEnd);
		yEndCoordinate = getYCoordinate(rotateEnd);

		checkPoints(rotateStart, rotateEnd);

		// Starting at the centre makes the filled shape a wedge.
		noThrowZonepath.moveTo(width / 2, height / 2);
		mTempTTTDataModel = sectionPointsConfig(startRotateSection);

		// Octants on the top and bottom edges take the computed x with a fixed y; those on the
		// left and right edges take the computed y with a fixed x.
		if (mTempTTTDataModel.isUseXVal()) {
			noThrowZonepath.lineTo((float) xStartCoordinate,
					mTempTTTDataModel.getyVal());
		}

		if (mTempTTTDataModel.isUseYVal()) {
			noThrowZonepath.lineTo(mTempTTTDataModel.getxVal(),
					(float) yStartCoordinate);
		}

		// A zone inside one octant needs no corners unless it wraps past 360, which is when the
		// end is below the start.
		tempSectionDiffVal = endRotateSection - startRotateSection;

		boolean isAllowAllQuadCheck = false;
		if (rotateEnd < rotateStart && tempSectionDiffVal == 0) {
			isAllowAllQuadCheck = true;
		}

		// Corners are added when the octants differ or when a one-octant zone wraps; a one-octant
		// zone that does not wrap goes straight from start point to end point.
		if ((tempSectionDiffVal == 0 && isAllowAllQuadCheck)
				|| (tempSectionDiffVal != 0 && !isAllowAllQuadCheck)) {

			// Non-wrapping zone: adds each corner lying strictly between start and end, plus the
			// top middle when the end is exactly 360.
			if (tempSectionDiffVal > 0) {

				if (rotateStart < 45 && rotateEnd > 45) {
					noThrowZonepath.lineTo(width, 0);
				}

				if (rotateStart < 90 && rotateEnd > 90) {
					noThrowZonepath.lineTo(width, height / 2);
				}

				if (rotateStart < 135 && rotateEnd > 135) {
					noThrowZonepath.lineTo(width, height);
				}

				if (rotateStart < 180 && rotateEnd > 180) {
					noThrowZonepath.lineTo(width / 2, height);
				}

				if (rotateStart < 225 && rotateEnd > 225) {
					noThrowZonepath.lineTo(0, height);
				}

				if (rotateStart < 270 && rotateEnd > 270) {
					noThrowZonepath.lineTo(0, height / 2);
				}

				if (rotateStart < 315 && rotateEnd > 315) {
					noThrowZonepath.lineTo(0, 0);
				}

				if (rotateStart < 360 && rotateEnd == 360) {
					noThrowZonepath.lineTo(width / 2, 0);
				}

			} else {

				// Wrapping zone, e.g. start 300 and end 30: first the points clockwise from the
				// start up to the top middle, here (0, 0) and (width / 2, 0), then the corners
				// from the top up to the end, none for 30. A one-octant wrap such as start 40 and
				// end 10 passes every corner and so covers nearly the whole field.
				if (45 > rotateStart) {
					noThrowZonepath.lineTo(width, 0);
				}

				if (90 > rotateStart) {
					noThrowZonepath.lineTo(width, height / 2);
				}

				if (135 > rotateStart) {
					noThrowZonepath.lineTo(width, height);
				}

				if (180 > rotateStart) {
					noThrowZonepath.lineTo(width / 2, height);
				}

				if (225 > rotateStart) {
					noThrowZonepath.lineTo(0, height);
				}

				if (270 > rotateStart) {
					noThrowZonepath.lineTo(0, height / 2);
				}

				if (315 > rotateStart) {
					noThrowZonepath.lineTo(0, 0);
				}

				if (360 > rotateStart) {
					noThrowZonepath.lineTo(width / 2, 0);
				}

				if (45 < rotateEnd) {
					noThrowZonepath.lineTo(width, 0);
				}

				if (90 < rotateEnd) {
					noThrowZonepath.lineTo(width, height / 2);
				}

				if (135 < rotateEnd) {
					noThrowZonepath.lineTo(width, height);
				}

				if (180 < rotateEnd) {
					noThrowZonepath.lineTo(width / 2, height);
				}

				if (225 < rotateEnd) {
					noThrowZonepath.lineTo(0, height);
				}

				if (270 < rotateEnd) {
					noThrowZonepath.lineTo(0, height / 2);
				}

				if (315 < rotateEnd) {
					noThrowZonepath.lineTo(0, 0);
				}

				if (360 < rotateEnd) {
					noThrowZonepath.lineTo(width / 2, 0);
				}
			}
		}


		// Finishes the border run at the end point, using the end octant's fixed coordinate.
		mTempTTTDataModel = sectionPointsConfig(endRotateSection);
		if (mTempTTTDataModel.isUseXVal()) {
			noThrowZonepath.lineTo((float) xEndCoordinate,
					mTempTTTDataModel.getyVal());
		}
		if (mTempTTTDataModel.isUseYVal()) {
			noThrowZonepath.lineTo(mTempTTTDataModel.getxVal(),
					(float) yEndCoordinate);
		}
		// Begins an empty contour, so it adds no edge; the fill still closes the shape to the
		// centre.
		noThrowZonepath.moveTo(width / 2, height / 2);

		canvas.drawPath(noThrowZonepath, noThrowZonePaint);

	}

	/**
	 * Paints the red full-field background and then the saved zones, in list order, onto the
	 * shared canvas; later zones blend over earlier ones because every fill is translucent. Needs
	 * canvas, width and height from setupField.
	 */
	public void getFieldSetupDetails() {

		ArrayList<String> tempArrayList = new ArrayList<String>();

		if (setupSavedDataList != null && setupSavedDataList.size() > 0) {

			// Collects the distinct machine keys, names when machines are connected and slot IDs
			// otherwise; below, the list is only tested for being non-empty, which holds whenever
			// a saved zone exists.
			for (FieldSetupControlZoneDataModel dataModel : setupSavedDataList) {
				if (tempArrayList.size() > 0) {
					boolean isSame = false;
					for (int temp = 0; temp < tempArrayList.size(); temp++) {
						String stringToBeAdded = String
								.valueOf(dataModel.getMachineSlotID());
						if (mainActivity.machinesManager.hasConnectedMachines()) {
							stringToBeAdded = dataModel.getMachineName();
						}
						if (tempArrayList.get(temp).equals(
								String.valueOf(stringToBeAdded))) {
							isSame = true;
						}
					}
					if (!isSame) {
						String stringToBeAdded = String
								.valueOf(dataModel.getMachineSlotID());
						if (mainActivity.machinesManager.hasConnectedMachines()) {
							stringToBeAdded = dataModel.getMachineName();
						}
						tempArrayList.add(String
								.valueOf(stringToBeAdded));
					}
				} else {
					String stringToBeAdded = String
							.valueOf(dataModel.getMachineSlotID());
					if (mainActivity.machinesManager.hasConnectedMachines()) {
						stringToBeAdded = dataModel.getMachineName();
					}
					tempArrayList.add(String
							.valueOf(stringToBeAdded));
				}
			}

			// Cover the whole field with a no throw zone before drawing the saved zones
			if (tempArrayList.size() > 0) {
				// A 0..360 range takes the non-wrapping branch of DrawZoneShape, passes every
				// corner and ends at the top middle where it began.
				FieldSetupControlZoneDataModel tempFieldSetupControlZoneDataModel = new FieldSetupControlZoneDataModel();
				tempFieldSetupControlZoneDataModel.setMode("NTZ");
				tempFieldSetupControlZoneDataModel.setRotateStart("0");
				tempFieldSetupControlZoneDataModel.setRotateEnd("360");
				DrawZoneShape(tempFieldSetupControlZoneDataModel);
			}


			for (FieldSetupControlZoneDataModel dataModel : setupSavedDataList) {
				// The presentation screen draws only zones of the machine named in
				// presentationMachineNameTTT, matched by name when machines are connected and
				// otherwise by slot ID, which needs that value to be numeric text.
				if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21) {
					if (mainActivity.machinesManager.hasConnectedMachines()) {
						if (mainActivity.mGlobals.presentationMachineNameTTT.equals(dataModel.getMachineName())) {
							DrawZoneShape(dataModel);
						}
					} else {
						if (Integer.valueOf(mainActivity.mGlobals.presentationMachineNameTTT)== dataModel.getMachineSlotID()) {
							DrawZoneShape(dataModel);
						}
					}
				} else {
					DrawZoneShape(dataModel);
				}
			}
		}

	}

	/************************************************************************************
	 *
	 * SECTION POINTS
	 *
	 ************************************************************************************/

	public TTTDataModel sectionPointsConfig(int rotateQuadcheck) {
		// Describes the border edge of an octant: 1 and 8 lie on the top edge (y 0), 2 and 3 on
		// the right (x width), 4 and 5 on the bottom (y height), 6 and 7 on the left (x 0). The
		// flag tells DrawZoneShape which coordinate to compute from the angle; values outside 1..8
		// set nothing on the fresh model.
		TTTDataModel tempTTTDataModel = new TTTDataModel();
		switch (rotateQuadcheck) {
		case 1:
			tempTTTDataModel.setSectionNo(1);
			tempTTTDataModel.setUseXVal(true);
			tempTTTDataModel.setyVal(0);

			break;
		case 2:
			tempTTTDataModel.setSectionNo(2);
			tempTTTDataModel.setUseYVal(true);
			tempTTTDataModel.setxVal(width);

			break;
		case 3:
			tempTTTDataModel.setSectionNo(3);
			tempTTTDataModel.setUseYVal(true);
			tempTTTDataModel.setxVal(width);

			break;
		case 4:
			tempTTTDataModel.setSectionNo(4);
			tempTTTDataModel.setUseXVal(true);
			tempTTTDataModel.setyVal(height);

			break;
		case 5:
			tempTTTDataModel.setSectionNo(5);
			tempTTTDataModel.setUseXVal(true);
			tempTTTDataModel.setyVal(height);

			break;
		case 6:
			tempTTTDataModel.setSectionNo(6);
			tempTTTDataModel.setUseYVal(true);
			tempTTTDataModel.setxVal(0);

			break;
		case 7:
			tempTTTDataModel.setSectionNo(7);
			tempTTTDataModel.setUseYVal(true);
			tempTTTDataModel.setxVal(0);

			break;
		case 8:
			tempTTTDataModel.setSectionNo(8);
			tempTTTDataModel.setUseXVal(true);
			tempTTTDataModel.setyVal(0);

			break;
		}
		return tempTTTDataModel;
	}

	/**
	 * Puts each angle in its 45 degree octant with the upper bound inclusive, e.g. 45 gives 1,
	 * 45.5 gives 2 and 360 gives 8; a negative angle gives 1, and one above 360 leaves the
	 * previous section in place.
	 */
	public void checkPoints(double rotStartPoint, double rotEndPoint) {

		if (rotStartPoint <= 45) {
			startRotateSection = 1;
		} else if (rotStartPoint <= 90) {
			startRotateSection = 2;
		} else if (rotStartPoint <= 135) {
			startRotateSection = 3;
		} else if (rotStartPoint <= 180) {
			startRotateSection = 4;
		} else if (rotStartPoint <= 225) {
			startRotateSection = 5;
		} else if (rotStartPoint <= 270) {
			startRotateSection = 6;
		} else if (rotStartPoint <= 315) {
			startRotateSection = 7;
		} else if (rotStartPoint <= 360) {
			startRotateSection = 8;
		}

		if (rotEndPoint <= 45) {
			endRotateSection = 1;
		} else if (rotEndPoint <= 90) {
			endRotateSection = 2;
		} else if (rotEndPoint <= 135) {
			endRotateSection = 3;
		} else if (rotEndPoint <= 180) {
			endRotateSection = 4;
		} else if (rotEndPoint <= 225) {
			endRotateSection = 5;
		} else if (rotEndPoint <= 270) {
			endRotateSection = 6;
		} else if (rotEndPoint <= 315) {
			endRotateSection = 7;
		} else if (rotEndPoint <= 360) {
			endRotateSection = 8;
		}
	}

	/************************************************************************************
	 *
	 * CALCULATE XY COORDINATES FROM ROTATE VALUES
	 *
	 ************************************************************************************/

	public double getXCoordinate(double rotVal) {

		// The step per degree is width / 90 rounded to two decimals, so 45 degrees spans half the
		// width: for width 900 the step is 10 and rotate 30 gives 450 + 300 = 750. Angles on the
		// side edges, 45..135 and 225..315, are left at 0 apart from 90, as only y is used there.
		DecimalFormat df2 = new DecimalFormat();
		df2.setMaximumFractionDigits(2);
		double perXDegreeVal = Double.valueOf(df2.format(width / 90.00));
		double mXCoordinate = 0f;

		if (rotVal > 0 && rotVal <= 45) {
			// width / 2 is integer division, so an odd width drops half a pixel.
			mXCoordinate = ((width / 2) + (rotVal * perXDegreeVal));
		}

		// Bottom edge, from the bottom-right corner at 135 leftward toward the middle at 180.
		if (rotVal >= 135 && rotVal < 180) {
			rotVal = rotVal - 135;
			mXCoordinate = (width - (rotVal * perXDegreeVal));
		}

		// Bottom edge, from the middle at 180 leftward to the corner at 225.
		if (rotVal > 180 && rotVal <= 225) {
			rotVal = rotVal - 180;
			mXCoordinate = ((width / 2) - (rotVal * perXDegreeVal));
		}

		// Top edge, from the top-left corner at 315 rightward toward the middle.
		if (rotVal >= 315 && rotVal < 360) {
			rotVal = rotVal - 315;
			mXCoordinate = (rotVal * perXDegreeVal);
		}

		if (rotVal == 90) {
			mXCoordinate = width;
		}

		if (rotVal == 0 || rotVal == 360 || rotVal == 180) {
			mXCoordinate = width / 2;
		}

		if (rotVal == 270) {
			mXCoordinate = 0;
		}

		DebugLog.loge("xCoordinate: " + mXCoordinate);

		return mXCoordinate;
	}

	public double getYCoordinate(double rotVal) {

		// Same step scheme on height: for height 900, rotate 100 gives 450 + 10 * 10 = 550. Angles
		// on the top and bottom edges are left at 0 apart from the exact points below, as only x
		// is used there.
		DecimalFormat df2 = new DecimalFormat();
		df2.setMaximumFractionDigits(2);
		double perYDegreeVal = Double.valueOf(df2.format(height / 90.00));
		double mYCoordinate = 0f;

		// Right edge, from the top-right corner at 45 down toward the middle.
		if (rotVal >= 45 && rotVal < 90) {
			rotVal = rotVal - 45;
			mYCoordinate = (rotVal * perYDegreeVal);
		}

		if (rotVal > 90 && rotVal <= 135) {
			rotVal = rotVal - 90;
			mYCoordinate = ((height / 2) + (rotVal * perYDegreeVal));
		}

		// Left edge, from the bottom-left corner at 225 upward toward the middle.
		if (rotVal >= 225 && rotVal < 270) {
			rotVal = rotVal - 225;
			mYCoordinate = (height - (rotVal * perYDegreeVal));
		}

		// Left edge, from the middle at 270 up to the top-left corner at 315.
		if (rotVal > 270 && rotVal <= 315) {
			rotVal = rotVal - 270;
			mYCoordinate = ((height / 2) - (rotVal * perYDegreeVal));
		}

		if (rotVal == 0 || rotVal == 360) {
			mYCoordinate = 0f;
		}

		if (rotVal == 270 || rotVal == 90) {
			mYCoordinate = height / 2;
		}

		if (rotVal == 180) {
			mYCoordinate = height;
		}

		DebugLog.loge("yCoordinate: " + mYCoordinate);

		return mYCoordinate;

	}

	/**
	 * Also toggles the container's clickable state; the touch listener itself checks IS_ACTIVE.
	 */
	public void setActive(boolean isActive) {
		tttFieldContainer.setClickable(isActive);
		IS_ACTIVE = isActive;
	}

	/**
	 * Tests whether f lies on the clockwise arc from start to end, wrapping past 360. Example:
	 * start 300 and end 30 give a range of 90; f 10 is 70 past the start and inside, f 100 is 160
	 * past and outside. Both ends are inclusive, and start equal to end matches only f equal to
	 * start.
	 */
	private boolean isBetween(float f, float start, float end) {
		float relative_rotate = 0f;

		if ((f - start) < 0)
			relative_rotate = 360 + (f - start);
		else
			relative_rotate = f - start;

		// Range
		float relative_range = 0f;
		if ((end - start) < 0)
			relative_range = 360 + (end - start);
		else
			relative_range = end - start;

		return relative_rotate <= relative_range;
	}

	/**
	 * Decides whether the current rotateVal is barred. On the presentation screen with a non-null
	 * list, or on other screens when zones are saved, the answer is no-throw unless a TZ of the
	 * relevant machine contains the angle; otherwise it is false. NTZ matches fill
	 * tempActiveNoThrowZone without changing the result, and MOZ zones are not checked. Must run
	 * after calculateRotatePos so that rotateVal belongs to this touch.
	 */
	public boolean isNoThrowZoneClicked(List<PresentationUiData> presentationsData) {
		boolean isNoThrow = false;

		if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21) {
			if (presentationsData != null) {
				String stringToBeSet = "";
				// Throwing is only allowed inside a throw zone
				isNoThrow = true;

				// Keeps the machine key of the last presentation whose parameter is not NONE; if
				// there is none, the key stays empty text.
				for (PresentationUiData presentation : presentationsData) {
					if (presentation.getSelectedParameter() == PresentationParameterType.NONE) {
						continue;
					}
					if (mainActivity.machinesManager.hasConnectedMachines()) {
						stringToBeSet = presentation.getMachineName();
					} else {
						stringToBeSet = String.valueOf(presentation.getMachineSlotNumber());
					}
				}

				tempActiveNoThrowZone = new ArrayList<FieldSetupControlZoneDataModel>();
				tempActiveThrowZone = new ArrayList<FieldSetupControlZoneDataModel>();

				if (setupSavedDataList != null && setupSavedDataList.size() > 0) {
					for (FieldSetupControlZoneDataModel mDataModel : setupSavedDataList) {
						if (mainActivity.machinesManager.hasConnectedMachines()) {
							if (stringToBeSet.equals(mDataModel.getMachineName())) {
								if (mDataModel.getMode().equals("NTZ")) {
									if (isBetween(rotateVal, Float.valueOf(mDataModel.getRotateStart()),Float.valueOf(mDataModel.getRotateEnd()))) {
										tempActiveNoThrowZone.add(mDataModel);
									}
								} else if (mDataModel.getMode().equals("TZ")) {
									if (isBetween(rotateVal,Float.valueOf(mDataModel.getRotateStart()),Float.valueOf(mDataModel.getRotateEnd()))) {
										tempActiveThrowZone.add(mDataModel);
									}
								}
							}
						} else {
							if (stringToBeSet.equals(String.valueOf(mDataModel.getMachineSlotID()))) {
								if (mDataModel.getMode().equals("NTZ")) {
									if (isBetween(rotateVal,Float.valueOf(mDataModel.getRotateStart()),Float.valueOf(mDataModel.getRotateEnd()))) {
										tempActiveNoThrowZone.add(mDataModel);
									}
								} else if (mDataModel.getMode().equals("TZ")) {
									if (isBetween(rotateVal,Float.valueOf(mDataModel.getRotateStart()),Float.valueOf(mDataModel.getRotateEnd()))) {
										tempActiveThrowZone.add(mDataModel);
									}
								}
							}
						}
					}
				}

				// With no saved zones on this screen the result stays true, so nothing can be
				// thrown.
				if (tempActiveThrowZone.size() > 0) {
					isNoThrow = false;
				}

			}

		} else {

			// Other screens check every saved zone, whatever its machine.
			tempActiveNoThrowZone = new ArrayList<FieldSetupControlZoneDataModel>();
			tempActiveThrowZone = new ArrayList<FieldSetupControlZoneDataModel>();
			if (setupSavedDataList != null && setupSavedDataList.size() > 0) {
				// Throwing is only allowed inside a throw zone
				isNoThrow = true;
				for (FieldSetupControlZoneDataModel mDataModel : setupSavedDataList) {
					if (mDataModel.getMode().equals("NTZ")) {
						if (isBetween(rotateVal,Float.valueOf(mDataModel.getRotateStart()),Float.valueOf(mDataModel.getRotateEnd()))) {
							tempActiveNoThrowZone.add(mDataModel);
						}
					} else if (mDataModel.getMode().equals("TZ")) {
						if (isBetween(rotateVal,Float.valueOf(mDataModel.getRotateStart()),Float.valueOf(mDataModel.getRotateEnd()))) {
							tempActiveThrowZone.add(mDataModel);
						}
					}
				}

				if (tempActiveThrowZone.size() > 0) {
					isNoThrow = false;
				}
			}
		}
		return isNoThrow;
	}



	/************************************************************************************
	 * 
	 * THIS SEGMENT WILL HANDLE CLAY PLACING, THROWS, STORING AND REDRAWING
	 * PRACTICE ANIMATION
	 * 
	 ************************************************************************************/
	public void fieldTouchListener(final List<PresentationUiData> presentationUiDataList) {

		// Installs one listener that handles a whole gesture: down sets rotate, tilt and roll and
		// shows the arrow when allowed, move updates roll, and up sends, animates and records. The
		// captured presentation list receives the new values at each step.
		tttFieldContainer.setOnTouchListener(new View.OnTouchListener() {

			// Holds the no-throw result of the gesture's down event, so the up event acts on it.
			boolean flag;
			float startingXPos = 0;
			float startingYPos = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!IS_ACTIVE) {
					return false;
				}

				try {
					float currentXPos = event.getX();
					float currentYPos = event.getY();

					int action = event.getAction();
					// getAction is compared unmasked, so secondary pointer events match no case
					// and are ignored.
					switch (action) {

					case MotionEvent.ACTION_DOWN:
						startingXPos = event.getX();
						startingYPos = event.getY();

						// Offsets and rotate are computed before the zone check, so they change
						// even for a refused touch.
						calculateTouchedPositions(startingXPos, startingYPos);
						calculateRotatePos(currentXPos, currentYPos);

						if (!(flag = isNoThrowZoneClicked(presentationUiDataList))) {
							int startRotateValue = mainActivity.mGlobals.constrain(rotateVal, 0, 360);
							String stringToBeSet = Integer.toString(startRotateValue);
							setPresentationValuesForAdapter(presentationUiDataList, "ROTATE", stringToBeSet);
							// Tilt and the arrow size both come from the touch's distance to the
							// centre.
							calculateTiltPos(currentXPos, currentYPos, presentationUiDataList);
							thisArrowInstance = new TTTArrow(
									mainActivity,
									tttFieldContainer,
									currentXPos,
									currentYPos,
									getScaledSize(currentXPos, currentYPos,	fieldCenterX, fieldCenterY),
									fieldCenterX, fieldCenterY);
							// Pushes the new bar's starting roll to the presentation data,
							// alongside rotate and tilt.
							calculateRollPos(thisArrowInstance.rollBar, presentationUiDataList);
						} else {
							mainActivity.mGlobals
									.toast("Machine not allowed in No Throw Zone or allowed only in Move Only Zone.");
						}

						break;

					case MotionEvent.ACTION_UP:
						// Accepted gesture: screens 9 and 10 skip the packet, and the throw
						// animation aims at the touch-down point, not the release point.
						if (!flag) {
							if (mainActivity.mGlobals.ON_FRAGMENT_FLAG != 10
									&& mainActivity.mGlobals.ON_FRAGMENT_FLAG != 9) {
								preparePacket(rotateVal, rollVal, tiltVal);
							}
							runThrowAnimation(startingXPos, startingYPos, false);
						} else {
							if (thisArrowInstance != null) {
								thisArrowInstance.removeArrowBar();
							}
						}

						// Runs whether or not the gesture was refused; on a refusal rotate is this
						// touch's value but roll and tilt keep the previous gesture's values.
						if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 10) {
							switch (mainActivity.FRAGMENT_GAME_RECORDER.FRAG_STATE) {
							default:
							case 0:
								// NA
								break;
							case 1:
								mainActivity.FRAGMENT_GAME_RECORDER.forceAddClay(
										rotateVal, rollVal, tiltVal);
								break;
							case 2:
								// The timer count is divided by 20 and rounded, e.g. 130 gives 6.5
								// and then 7.
								int current_position = IntervalRunner._timerCountStatic;
								int position = (int) Math
										.round((double) current_position / 20.0);

								mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP
										.addThrow(rotateVal, rollVal, tiltVal,
												position, mainActivity.mGlobals
														.getTargetedMinis(),
												xOffsetPos, yOffsetPos, false);
								break;
							case 3:
								mainActivity.FRAGMENT_GAME_RECORDER.forceAddClay(
										rotateVal, rollVal, tiltVal);
								break;
							}
						}

						break;

					case MotionEvent.ACTION_MOVE:
						// Uses the arrow of the latest accepted down; if none exists, the
						// exception is logged by the catch below.
						setRollbarProgress(thisArrowInstance.rollBar,
								startingXPos, startingYPos, currentXPos,
								currentYPos);
						calculateRollPos(thisArrowInstance.rollBar, presentationUiDataList);

						break;
					}
				} catch (Exception e) {

					DebugLog.loge("TTT arrow/clay error: " + e.getMessage());
					e.getStackTrace();
				}
				// Consuming every event keeps this gesture's move and up events arriving here.
				return true;
			}
		});
	}

	/**
	 * Writes the value into the first presentation whose parameter is not NONE and stops there.
	 * Its rotate, roll and tilt are copied into PresentationSingleDataModel only when each lies in
	 * range (0..360, -30..30, 40..60), then the setup fragment is told. valueType is compared
	 * case-insensitively through toUpperCase, and stringToBeSet must parse as an int.
	 */
	public void setPresentationValuesForAdapter(List<PresentationUiData> presentationUiDataList, String valueType, String stringToBeSet) {
		if (presentationUiDataList != null) {
			PresentationUiData presentationUiData = null;
			for (PresentationUiData presentation : presentationUiDataList) {
				if (presentation.getSelectedParameter() == PresentationParameterType.NONE) {
					continue;
				} else {
					if (valueType.toUpperCase().equals("ROTATE")) {
						presentation.setRotate(Integer.parseInt(stringToBeSet));
					}
					if (valueType.toUpperCase().equals("ROLL")) {
						presentation.setRoll(Integer.parseInt(stringToBeSet));
					}
					if (valueType.toUpperCase().equals("TILT")) {
						presentation.setTilt(Integer.parseInt(stringToBeSet));
					}

					if (presentation.getRotate() >= 0 && presentation.getRotate() <= 360) {
						PresentationSingleDataModel.getInstance().setMiniRotation(presentation.getRotate());
					}

					if (presentation.getRoll() >= -30 && presentation.getRoll() <= 30) {
						PresentationSingleDataModel.getInstance().setMiniRoll(presentation.getRoll());
					}

					if (presentation.getTilt() >= 40 && presentation.getTilt() <= 60) {
						PresentationSingleDataModel.getInstance().setMiniTilt(presentation.getTilt());
					}

					// The mini ID becomes the ID of the connected machine with the matching name;
					// with no machines connected it is 0, and with no match the previous ID stays.
					if (MainActivity.instance.machinesManager.getConnectedMachinesCount() > 0) {
						for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
							if (mini.getName().equals(presentation.getMachineName())) {
								PresentationSingleDataModel.getInstance().setMiniId(mini.getID());
							}
						}
					} else {
						PresentationSingleDataModel.getInstance().setMiniId(0);
					}

					presentationUiData = presentation;
					break;
				}
			}
			// Called even when every presentation is NONE, in which case null is passed.
			trySetDataToPresentationsAdapter(presentationUiData);
		}
	}

	/**
	 * Does nothing when no presentation setup fragment is found.
	 */
	private void trySetDataToPresentationsAdapter(PresentationUiData presentationUiData) {
		FiStandPresentationSetupFragment f = getPresentationsFragment();
		if (f != null) {
			f.onPresentationUpdated(presentationUiData);
		}
	}

	/**
	 * Searches the top-level fragments for the parent container, then its child fragments for the
	 * presentation setup page, and returns the first match or null.
	 */
	private FiStandPresentationSetupFragment getPresentationsFragment() {
		List<Fragment> fragments = mainActivity.getSupportFragmentManager().getFragments();
		if (fragments != null && !fragments.isEmpty()) {
			for (Fragment fragment : fragments) {
				if (fragment instanceof FiStandParentContainerFragment) {
					List<Fragment> viewPagerFragments = fragment.getChildFragmentManager().getFragments();
					for (Fragment viewPagerFragment : viewPagerFragments) {
						if (viewPagerFragment instanceof FiStandPresentationSetupFragment) {
							return (FiStandPresentationSetupFragment) viewPagerFragment;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Removes the arrow unless isScreenTouched is true, which needs thisArrowInstance to exist;
	 * the animation gets the point's offset from the centre and a clay size based on its distance.
	 */
	public void runThrowAnimation(float touchUpX, float touchUpY, boolean isScreenTouched) {
		if (!isScreenTouched) {
			thisArrowInstance.removeArrowBar();
		}
		ClayThrowAnimation mClayThrowAnimation = new ClayThrowAnimation(
				mainActivity,
				tttFieldContainer,
				getDestination(fieldCenterX, touchUpX),
				getDestination(fieldCenterY, touchUpY),
				getClaySize(touchUpX, touchUpY, fieldCenterX, fieldCenterY));

	}

	/**
	 * Offset from the centre in thousandths of the smaller field dimension, capped at half of it:
	 * with a 1000 px dimension, a touch 200 px right of centre gives 200 and one 700 px left gives
	 * -500.
	 */
	private void calculateTouchedPositions(float currentXPos, float currentYPos) {
		int percentXOffset = 0;
		int percentYOffset = 0;
		float _diffX = 0;
		float _diffY = 0;
		double percentRight;
		double percentLeft;
		double percentAbove;
		double percentBelow;
		int relativeFieldDim = 0;

		int temp1, temp2;
		temp1 = fieldHeight;
		temp2 = fieldWidth;

		if (temp2 < temp1) {
			relativeFieldDim = fieldWidth;
		} else {
			relativeFieldDim = fieldHeight;
		}

		// X AXIS
		if (currentXPos == fieldCenterX) {
			percentXOffset = 0;
		} else {
			_diffX = fieldCenterX - currentXPos;
			if (_diffX < 0) {
				percentRight = Math.abs(_diffX) / relativeFieldDim;

				if (percentRight > 0.50) {
					percentRight = 0.50;
				}
				percentXOffset = (int) (1000 * percentRight);

			} else {
				percentLeft = _diffX / relativeFieldDim;
				if (percentLeft > 0.50) {
					percentLeft = 0.50;
				}
				percentXOffset = (-1) * (int) (1000 * percentLeft);
			}
		}

		// Y AXIS
		if (currentYPos == fieldCenterY) {
			percentYOffset = 0;
		} else {
			_diffY = fieldCenterY - currentYPos;
			if (_diffY < 0) {
				percentBelow = Math.abs(_diffY) / relativeFieldDim;

				if (percentBelow > 0.50) {
					percentBelow = 0.50;
				}
				percentYOffset = (int) (1000 * percentBelow);
			} else {
				percentAbove = _diffY / relativeFieldDim;
				if (percentAbove > 0.50) {
					percentAbove = 0.50;
				}
				percentYOffset = -(int) (1000 * percentAbove);

			}
		}

		xOffsetPos = percentXOffset;
		yOffsetPos = percentYOffset;

	}

	/**
	 * Clamps the bar's progress to 1..255, treating 0 as the centre value 127, then shows it and
	 * stores it after map_off_by_1_fix converts it from 1..255 to the -30..30 range.
	 */
	private void calculateRollPos(CircularSeekBar rollbar, List<PresentationUiData> presentationUiDataList) {
		rollVal = rollbar.getProgress();
		if (rollVal > 255) {
			rollVal = 255;
		} else if (rollVal == 0) {
			rollVal = 127;
		} else if (rollVal < 1) {
			rollVal = 1;
		}

		// Screen 10 writes to the edit-text labels and others to the TextView labels, so the
		// constructor used must match the screen.
		if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 10) {
			tttFieldRolDegree.setText(Integer.toString(mainActivity.mGlobals.map_off_by_1_fix(rollVal, 1, 255, -30, 30))+ "\u00B0");
		} else {
			_tttFieldRolDegree.setText(Integer.toString(mainActivity.mGlobals.map_off_by_1_fix(rollVal, 1, 255, -30, 30))+ "\u00B0");
		}

		String stringToBeSet = Integer.toString(mainActivity.mGlobals.map_off_by_1_fix(rollVal, 1, 255, -30, 30));
		setPresentationValuesForAdapter(presentationUiDataList, "ROLL", stringToBeSet);

	}

	/**
	 * Turns the drag angle into a bar position inside a 120 degree window centred on the
	 * touch-down angle: map_double gets the window as its input range and 1..255 as its output,
	 * and the result is clamped and truncated.
	 */
	private void setRollbarProgress(CircularSeekBar rollbar, float initialX, float initialY, float currentX, float currentY) {
		minAngle = getRotAngle(initialX, initialY) - 60;
		maxAngle = getRotAngle(initialX, initialY) + 60;
		currentAngle = getRotAngle(currentX, currentY);

		// getRotAngle jumps from 180 to -180 below the centre, so for a touch-down below the
		// centre a drag across the bottom is moved onto the same side: start -170 gives a window
		// of -230..-110, and a drag read as 175 becomes -185.
		if (initialX < fieldCenterX && initialY > fieldCenterY) {
			if (minAngle < 0 && maxAngle < 0 && currentAngle > 0) {
				currentAngle = -(360 - Math.abs(currentAngle));
			}
		} else if (initialX > fieldCenterX && initialY > fieldCenterY) {
			if (minAngle > 0 && maxAngle > 0 && currentAngle < 0) {
				currentAngle = 360 - Math.abs(currentAngle);
			}
		}

		currentPosition = mainActivity.mGlobals.map_double(currentAngle, minAngle, maxAngle, 1, 255);
		if (currentPosition > 255) {
			currentPosition = 255;
		} else if (currentPosition < 1) {
			currentPosition = 1;
		}

		rollbar.setProgress((int) currentPosition);
	}

	/**
	 * Last result of getRotAngle, kept as a field.
	 */
	float rollingAngle;

	/**
	 * Converts the -180..180 angle into 1..359 degrees clockwise from the top: -90 becomes 270, 0
	 * becomes 1, and the int cast truncates toward zero.
	 */
	private void calculateRotatePos(float touchedX, float touchedY) {
		rotateVal = (int) getRotAngle(touchedX, touchedY);
		if (rotateVal == 0) {
			rotateVal = 1;
		} else if (rotateVal < 0) {
			rotateVal = 360 - (Math.abs(rotateVal));
		}
		if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 10) {
			tttFieldRotDegree.setText(Integer.toString(mainActivity.mGlobals.constrain(rotateVal, 0, 360))+ "\u00B0");
		} else {
			_tttFieldRotDegree.setText(Integer.toString(mainActivity.mGlobals.constrain(rotateVal, 0, 360))+ "\u00B0");
		}
	}

	/**
	 * Angle of a point around the field centre, clockwise from straight up in screen coordinates:
	 * the right half gives 0..180 and the left half -180..0. Example: 100 px right and 100 px
	 * above gives atan(-1) = -45, plus 90, so 45; directly left gives atan(0) - 90 = -90.
	 */
	public float getRotAngle(float actualX, float actualY) {

		rollingAngle = 0;

		// A point straight above or below would divide by zero in the atan branch; straight below
		// gives 180, while above and the centre itself give 0.
		if (actualX == fieldCenterX) {
			if (actualY > fieldCenterY)
				rollingAngle = 180;
			else
				rollingAngle = 0;
		} else {
			rollingAngle = (float) Math.toDegrees(Math.atan((actualY - fieldCenterY)/ (actualX - fieldCenterX)));
			if ((actualX - fieldCenterX) > 0)
				rollingAngle += 90;
			else
				rollingAngle -= 90;
		}
		return rollingAngle;
	}

	/**
	 * Tilt follows the scaled size of the touch distance, measured against the scaled size at (1,
	 * 1) near the top-left corner. Scaled sizes lie between a fiftieth and a tenth of the larger
	 * field dimension, so the mapped input never starts at 0.
	 */
	private void calculateTiltPos(float currentXPos, float currentYPos, List<PresentationUiData> presentationUiDataList) {

		maxDistance = getScaledSize(1.0f, 1.0f, fieldCenterX, fieldCenterY);

		double currentDistance = getScaledSize(currentXPos, currentYPos, fieldCenterX, fieldCenterY);
		// map_double gets 0..maxDistance as the input range and 1..255 as the output; the int cast
		// truncates before clamping.
		tiltVal = (int) mainActivity.mGlobals.map_double(currentDistance, 0.0, maxDistance, 1.0, 255.0);

		if (tiltVal > 255) {
			tiltVal = 255;
		} else if (tiltVal < 1) {
			tiltVal = 1;
		}

		// The display passes 60 and 40 as the target range, reversed against 1..255, and the same
		// converted value goes to the presentations.
		if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 10) {
			tttFieldTilDegree.setText(Integer.toString(mainActivity.mGlobals.map_off_by_1_fix(tiltVal, 1, 255, 60, 40))
					+ "\u00B0");
		} else {
			_tttFieldTilDegree.setText(Integer.toString(mainActivity.mGlobals.map_off_by_1_fix(tiltVal, 1, 255, 60, 40))
					+ "\u00B0");
		}

		String stringToBeSet = Integer.toString(mainActivity.mGlobals.map_off_by_1_fix(tiltVal, 1, 255, 60, 40));
		setPresentationValuesForAdapter(presentationUiDataList, "TILT", stringToBeSet);
	}

	/**
	 * Gets the xy position of the clay to draw
	 * 
	 * @param rotationAngle
	 *            position of the machine
	 * @param tiltAngle
	 *            position of the machine
	 * @return the PointF of the X and Y coordinates to put the clay
	 */

	public PointF getXYOfClay(int rotationAngle, int rollAngle, double tiltAngle) {

		PointF clayOnScreenCoordinates = new PointF();
		// This local maxDistance hides the field, which keeps the value calculateTiltPos left.
		double maxDistance = getScaledSize(1, 1, fieldCenterX, fieldCenterY);
		double clayDistanceOffsetFromCenterPx = 3;
		double _maxDistance = maxDistance * mainActivity.mGlobals.getDpFromPixels((float) clayDistanceOffsetFromCenterPx);
		// Tilt 1..255 is passed to map_double with a target from a fiftieth of _maxDistance up to
		// _maxDistance, then converted from dp to pixels.
		double _tiltPixelDistance = mainActivity.mGlobals.map_double(tiltAngle, 1.0, 255.0, _maxDistance * (1 / 50.0), _maxDistance);

		_tiltPixelDistance = mainActivity.mGlobals.getPixelsFromDp((float) _tiltPixelDistance);

		// SHIFT BY 90 DEGREES SO THAT ROTATION 0 POINTS TO THE TOP OF THE FIELD
		if (rotationAngle >= 90) {
			// Example: rotation 90 becomes 0, with cos 1 and sin 0, so the clay lands right of
			// centre; rotation 30 becomes 300, with sin negative, so up and right, since screen y
			// grows downward.
			rotationAngle = rotationAngle - 90;
		} else {
			rotationAngle = 360 - (90 - rotationAngle);
		}

		clayOnScreenCoordinates.x = (float) (fieldCenterX + _tiltPixelDistance * Math.cos(rotationAngle * Math.PI / 180));
		clayOnScreenCoordinates.y = (float) (fieldCenterY + _tiltPixelDistance * Math.sin(rotationAngle * Math.PI / 180));

		return clayOnScreenCoordinates;
	}

	/************************************************************************************
	 * 
	 * THIS SEGMENT WILL HANDLE THE CLAY THROW AND THROW ANIMATION SIZES AND
	 * POSITIONS
	 * 
	 ************************************************************************************/

	private float getScaledSize(float currentXPos, float currentYPos, float fieldCenterX, float fieldCenterY) {
		int tempHeight = fieldHeight;
		int tempWidth = fieldWidth;

		// USE THE LARGER FIELD DIMENSION AS THE BASE SIZE
		if (tempHeight > tempWidth) {
			smallDimen2 = tempHeight;
		} else {
			smallDimen2 = tempWidth;
		}

		distance2 = Math.sqrt(Math.pow((currentXPos - fieldCenterX), 2)
				+ Math.pow((currentYPos - fieldCenterY), 2));
		percentRange2 = (float) ((float) 2 * distance2 / smallDimen2 * 1.5f);

		if (percentRange2 >= 1) {
			// ABSOLUTE TOP LIMIT OF MAX SIZE ALLOWED
			scaledSize = (smallDimen2 / 10);
		} else if (percentRange2 < minScaleSize) {
			scaledSize = (smallDimen2 * minScaleSize / 10);
		} else {
			scaledSize = (smallDimen2 * percentRange2 / 10);
		}

		return scaledSize;
	}

	/**
	 * Same rule as getScaledSize but on the smaller field dimension, with its own scratch fields.
	 */
	private float getScaledSize2(float currentXPos, float currentYPos, float fieldCenterX, float fieldCenterY) {
		int _tempHeight = fieldHeight;
		int _tempWidth = fieldWidth;

		// DEFINE SMALL DIMEN BASED ON FIELD SIZE TO USE AS A BASE SIZE LATER
		// ON
		if (_tempHeight < _tempWidth) {
			_smallDimen2 = _tempHeight;
		} else {
			_smallDimen2 = _tempWidth;
		}

		_distance2 = Math.sqrt(Math.pow((currentXPos - fieldCenterX), 2)
				+ Math.pow((currentYPos - fieldCenterY), 2));
		_percentRange2 = (float) ((float) 2 * _distance2 / _smallDimen2 * 1.5f);

		if (_percentRange2 >= 1) {
			// ABSOLUTE TOP LIMIT OF MAX SIZE ALLOWED
			_scaledSize = (_smallDimen2 / 10);
		} else if (_percentRange2 < minScaleSize) {
			_scaledSize = (_smallDimen2 * minScaleSize / 10);
		} else {
			_scaledSize = (_smallDimen2 * _percentRange2 / 10);
		}

		return _scaledSize;
	}

	/**
	 * Clay size by the same rule on the smaller dimension S: S 800 and distance 100 give ratio
	 * 0.375 and size 30, and the size never drops below S / 50.
	 */
	private float getClaySize(float currentXPos, float currentYPos, float fieldCenterX, float fieldCenterY) {
		int tempHeight = fieldHeight;
		int tempWidth = fieldWidth;

		// DEFINE SMALL DIMEN BASED ON FIELD SIZE TO USE AS A BASE SIZE LATER
		// ON
		if (tempHeight < tempWidth) {
			smallDimen = tempHeight;
		} else {
			smallDimen = tempWidth;
		}

		distance = Math.sqrt(Math.pow((currentXPos - fieldCenterX), 2)
				+ Math.pow((currentYPos - fieldCenterY), 2));
		percentRange = (float) ((float) 2 * distance / smallDimen * 1.5f);

		if (percentRange >= 1) {
			// ABSOLUTE TOP LIMIT OF MAX SIZE ALLOWED
			claySize = (smallDimen / 10);
		} else if (percentRange < minScaleSize) {
			claySize = (smallDimen * minScaleSize / 10);
		} else {
			claySize = (smallDimen * percentRange / 10);
		}

		return claySize;
	}

	/**
	 * Offset of a point from the centre on one axis; positive is right or down.
	 */
	private float getDestination(float fieldCenter, float position) {
		return (position - fieldCenter);
	}

	/**
	 * After one second, builds and removes an arrow at the fixed point (400, 200) and plays a
	 * throw toward it, without reading or changing rotate, roll or tilt.
	 */
	@SuppressWarnings("unused")
	private void touchScreen() {
		new CountDownTimer(1000, 1000) {
			public void onTick(long millisUntilFinished) {

			}

			public void onFinish() {

				float currentXPos = 400;
				float currentYPos = 200;

				TTTArrow mArrowInstance = new TTTArrow(
						mainActivity,
						tttFieldContainer,
						currentXPos,
						currentYPos,
						getScaledSize(currentXPos, currentYPos, fieldCenterX, fieldCenterY),
						fieldCenterX, fieldCenterY);
				mArrowInstance.removeArrow();

				ClayThrowAnimation mClayThrowAnimation = new ClayThrowAnimation(
						mainActivity,
						tttFieldContainer,
						getDestination(fieldCenterX, currentXPos),
						getDestination(fieldCenterY, currentYPos),
						getClaySize(currentXPos, currentYPos, fieldCenterX, fieldCenterY));
			}
		}.start();

	}

	/**
	 * On the presentation screen the rotate, roll and tilt arguments go unused: packet 0x67
	 * carries the mini ID that setPresentationValuesForAdapter put into
	 * PresentationSingleDataModel. Other screens first store rotate, roll and tilt on
	 * FRAGMENT_TTT, then send packet 0x64 with 0xFF as the second argument.
	 */
	private void preparePacket(int rotateVal, int rollVal, int tiltVal) {

		if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21) {
			MainActivity.instance.mGlobals.sendNewBLEPacket(0x67, PresentationSingleDataModel.getInstance().getMiniId(), false, true);
		}
		else {
			mainActivity.FRAGMENT_TTT.ttt_rotate_pos = rotateVal;
			mainActivity.FRAGMENT_TTT.ttt_roll_pos = rollVal;

			// Tilt is passed to map with the output range reversed, 255 down to 1, before it is
			// stored.
			int readyForMotor_TiltVal = mainActivity.mGlobals.map(tiltVal, 1, 255, 255, 1);
			mainActivity.FRAGMENT_TTT.ttt_tilt_pos = readyForMotor_TiltVal;
			MainActivity.instance.mGlobals.sendNewBLEPacket(0x64, 0xFF, false, true);
		}

	}

}
