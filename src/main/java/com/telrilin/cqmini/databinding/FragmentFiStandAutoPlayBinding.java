/*
 * Holds typed references to the views of the fragment_fi_stand_auto_play layout, whose root must
 * be a LinearLayout, so callers reach each view through a field instead of repeated id lookups.
 * Control enters through inflate, which builds the view tree and hands its root to bind, or
 * through bind directly on a tree that already exists. bind looks up each required id under the
 * root in a fixed order, wraps the two included sub-layouts in their own binding classes, and
 * passes everything to the private constructor. The first missing view aborts bind with a
 * NullPointerException, so no instance is ever built with a null field.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.FlurryGameScoreSetupView;

/**
 * Every public field is final and assigned only by the private constructor, so each one refers to
 * the same view for the life of the binding. Each successful bind creates a new instance and never
 * updates an existing one, so a layout inflated again needs a fresh binding; holding on to an old
 * instance keeps references to the old views.
 */
public final class FragmentFiStandAutoPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It holds the same object as
   * fragmentFistAutoplayContainer, since bind passes the cast root view for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first id bind checks, so when a layout lacks several required views at once, the exception
   * names this one and says nothing about the others.
   */
  @NonNull
  public final TextView GameOverText;

  /**
   * Typed Button, while the Hit and Miss fields that share its Part numbering are ImageButton, so
   * ImageButton-only methods such as setImageResource are not available on it. The view with this
   * id must be a Button or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button ImageButtonGunFailureTargetPart1;

  /**
   * Completes a two-entry Button pair. The OFN series below has a single Button of this kind,
   * OFNImageButtonGunFailureTarget, set against three Hit and three Miss parts, so code that
   * handles both series cannot share one count of parts.
   */
  @NonNull
  public final Button ImageButtonGunFailureTargetPart2;

  /**
   * The Hit and Miss ImageButtons without the OFN prefix come as Part1 and Part2, two of each,
   * while their OFN counterparts run from Part1 to Part3. A loop over parts therefore needs a
   * bound of 2 for this series and 3 for the OFN one.
   */
  @NonNull
  public final ImageButton ImageButtonHitTargetPart1;

  @NonNull
  public final ImageButton ImageButtonHitTargetPart2;

  @NonNull
  public final ImageButton ImageButtonMissTargetPart1;

  @NonNull
  public final ImageButton ImageButtonMissTargetPart2;

  @NonNull
  public final LinearLayout LinearControlButtons;

  @NonNull
  public final LinearLayout LinearScoringOption;

  /**
   * The ImageButton in its name notwithstanding, this is typed Button, like its two counterparts
   * without the prefix; calling ImageButton methods on it does not compile.
   */
  @NonNull
  public final Button OFNImageButtonGunFailureTarget;

  @NonNull
  public final ImageButton OFNImageButtonHitTargetPart1;

  @NonNull
  public final ImageButton OFNImageButtonHitTargetPart2;

  @NonNull
  public final ImageButton OFNImageButtonHitTargetPart3;

  @NonNull
  public final ImageButton OFNImageButtonMissTargetPart1;

  @NonNull
  public final ImageButton OFNImageButtonMissTargetPart2;

  @NonNull
  public final ImageButton OFNImageButtonMissTargetPart3;

  /**
   * OFNScoringHitMissBlock and OFNScoringHitMissNBBlock are two separate LinearLayouts. Both are
   * required, so a layout that drops either one makes bind throw, even if no code ever touches
   * that view.
   */
  @NonNull
  public final LinearLayout OFNScoringHitMissBlock;

  @NonNull
  public final LinearLayout OFNScoringHitMissNBBlock;

  /**
   * Typed LinearLayout even though the name mentions a recycler view, so RecyclerView methods such
   * as setAdapter are not available. The same goes for recyclerViewHitMissViewPart1 and
   * recyclerViewHitMissViewPart2.
   */
  @NonNull
  public final LinearLayout OFNrecyclerViewHitMissViewPart1;

  /**
   * Each OFN part from 1 to 3 has both a plain and a Text LinearLayout, six views in all. The two
   * recyclerViewHitMissView parts without the OFN prefix have no Text companion.
   */
  @NonNull
  public final LinearLayout OFNrecyclerViewHitMissViewPart1Text;

  @NonNull
  public final LinearLayout OFNrecyclerViewHitMissViewPart2;

  @NonNull
  public final LinearLayout OFNrecyclerViewHitMissViewPart2Text;

  @NonNull
  public final LinearLayout OFNrecyclerViewHitMissViewPart3;

  @NonNull
  public final LinearLayout OFNrecyclerViewHitMissViewPart3Text;

  /**
   * Typed Button. bind attaches no listeners to this view or to any other, so click handling has
   * to be set on the field after binding succeeds.
   */
  @NonNull
  public final Button btGo;

  /**
   * Found independently of tvPlayAgain. The binding records no parent and child link between the
   * two, so changing the visibility of one field's view affects the other only if the layout nests
   * them.
   */
  @NonNull
  public final ConstraintLayout clPlayAgain;

  @NonNull
  public final ConstraintLayout constraintPlayerImgLayout;

  @NonNull
  public final ConstraintLayout constraintPlayerLayout;

  @NonNull
  public final ConstraintLayout constraintPlayerLayoutLevel;

  @NonNull
  public final ConstraintLayout constraintPlayerLayoutLevelScore;

  /**
   * Each current label has a container LinearLayout held in a field of its own:
   * currentOperationLabel with currentOperationLabelContainer, currentStandLabel with
   * currentStandLabelContainer, and currentThrowType, an ImageButton, with currentThrowTypeLL.
   */
  @NonNull
  public final TextView currentOperationLabel;

  @NonNull
  public final LinearLayout currentOperationLabelContainer;

  @NonNull
  public final TextView currentShooterName;

  /**
   * An ImageButton rather than an ImageView, unlike the imgShooter slots, so it is focusable by
   * default and takes clicks like a button.
   */
  @NonNull
  public final ImageButton currentShooterSilhouette;

  @NonNull
  public final TextView currentStandLabel;

  @NonNull
  public final LinearLayout currentStandLabelContainer;

  @NonNull
  public final ImageButton currentThrowType;

  @NonNull
  public final LinearLayout currentThrowTypeLL;

  /**
   * Holds the binding of an included layout rather than a View, so the views inside the include
   * are reached through that binding's own fields. bind builds it from the view with id
   * fi_stand_menu_header, whose spelling differs from this field's name; search the layout for the
   * underscore form.
   */
  @NonNull
  public final FiStandMenuTableHeaderBinding fiStandMenuHeader;

  /**
   * A nested binding like fiStandMenuHeader, built from the view with id fist_header_include
   * rather than from an id spelled like this field.
   */
  @NonNull
  public final LayoutFiStandSubheaderBinding fistHeaderInclude;

  @NonNull
  public final LinearLayout flurryContent;

  @NonNull
  public final RelativeLayout footer;

  /**
   * Not looked up by id: bind assigns the root view itself to this field. This field and getRoot
   * therefore return one object, so changing its visibility or layout params affects the whole
   * layout.
   */
  @NonNull
  public final LinearLayout fragmentFistAutoplayContainer;

  @NonNull
  public final TextView gameMenuBanner;

  /**
   * The only ListView here, while the other scrolling lists are RecyclerViews, so the adapter it
   * takes is a ListAdapter rather than a RecyclerView.Adapter.
   */
  @NonNull
  public final ListView gamePlayListView;

  @NonNull
  public final LinearLayout gridLayout;

  /**
   * hit1, loss1 and target1, and likewise hit2, loss2 and target2, are separate TextViews numbered
   * like linearLayoutWrapperTarget1 and linearLayoutWrapperTarget2. Nothing in the binding ties
   * those numbers together.
   */
  @NonNull
  public final TextView hit1;

  @NonNull
  public final TextView hit2;

  /**
   * The ib, rl and tv fields come in triples for NoBirdFlurry, StartContinue and Stop: an
   * ImageButton, a RelativeLayout and a TextView. Each view is looked up on its own, so changing
   * one field's view leaves the other two as they were unless the layout nests them.
   */
  @NonNull
  public final ImageButton ibNoBirdFlurry;

  @NonNull
  public final ImageButton ibStartContinue;

  @NonNull
  public final ImageButton ibStop;

  /**
   * First of seven shooter slots, numbered 1 to 6 plus one Empty slot. Each slot has an ImageView
   * imgShooterN and three TextViews, txtShooterN, txtShooterNLevel and txtShooterNLevelScore,
   * which makes 28 views, every one of them required by bind.
   */
  @NonNull
  public final ImageView imgShooter1;

  @NonNull
  public final ImageView imgShooter2;

  @NonNull
  public final ImageView imgShooter3;

  @NonNull
  public final ImageView imgShooter4;

  @NonNull
  public final ImageView imgShooter5;

  @NonNull
  public final ImageView imgShooter6;

  /**
   * Bound from the id imgShooter_empty. The underscore spelling of the id becomes camel case in
   * the field, so search the layout for the id with the underscore.
   */
  @NonNull
  public final ImageView imgShooterEmpty;

  @NonNull
  public final LinearLayout linearLayoutWrapperTarget1;

  @NonNull
  public final LinearLayout linearLayoutWrapperTarget2;

  @NonNull
  public final LinearLayout llFlurryControlButtons;

  @NonNull
  public final TextView loss1;

  @NonNull
  public final TextView loss2;

  @NonNull
  public final TextView machineClayInfoTxt;

  /**
   * One of the two RecyclerView fields, with recyclerViewBoxBirds. bind sets no adapter on either,
   * so each list shows nothing until an adapter is attached.
   */
  @NonNull
  public final RecyclerView machineList;

  @NonNull
  public final LinearLayout menuCurrentDetailsContainer;

  @NonNull
  public final LinearLayout menuDetailsContainer;

  /**
   * Bound from the id mini_Moving_Message_Spinner. Despite the name, the view is typed
   * LinearLayout and not Spinner, so Spinner methods are not available on it.
   */
  @NonNull
  public final LinearLayout miniMovingMessageSpinner;

  /**
   * The button, its container and its label are held in three fields, here and likewise for
   * pullBtn, for resetBtn with resetLabel, and for skipBtn. Changing the ImageButton's enabled
   * state or visibility leaves the label field's TextView untouched.
   */
  @NonNull
  public final ImageButton noBirdBtn;

  @NonNull
  public final RelativeLayout noBirdBtnContainer;

  @NonNull
  public final TextView noBirdBtnLabel;

  @NonNull
  public final TextView playersBanner;

  @NonNull
  public final ImageButton pullBtn;

  @NonNull
  public final RelativeLayout pullBtnContainer;

  @NonNull
  public final TextView pullBtnLabel;

  /**
   * Three RadioButtons and one RadioGroup are each bound separately. bind only checks that every
   * one of them exists somewhere under the root, not that these buttons sit inside
   * rgEndGameSelector.
   */
  @NonNull
  public final RadioButton rbDifferentPresentations;

  @NonNull
  public final RadioButton rbPlayerSelection;

  @NonNull
  public final RadioButton rbSamePresentations;

  @NonNull
  public final RecyclerView recyclerViewBoxBirds;

  @NonNull
  public final TextView recyclerViewHeaderTextView;

  @NonNull
  public final LinearLayout recyclerViewHitMissViewPart1;

  @NonNull
  public final LinearLayout recyclerViewHitMissViewPart2;

  @NonNull
  public final TextView report;

  @NonNull
  public final ImageButton resetBtn;

  @NonNull
  public final RelativeLayout resetBtnContainer;

  /**
   * One of three LinearLayout fields whose names end in ControlButtons, along with
   * LinearControlButtons and llFlurryControlButtons. Each is bound separately, and bind sets no
   * visibility on any of them.
   */
  @NonNull
  public final LinearLayout resetControlButtons;

  @NonNull
  public final TextView resetLabel;

  /**
   * bind neither sets nor reads the selection. getCheckedRadioButtonId on this group returns -1
   * when nothing is checked, so callers reading it right after binding may see -1.
   */
  @NonNull
  public final RadioGroup rgEndGameSelector;

  @NonNull
  public final RelativeLayout rlNoBirdFlurry;

  @NonNull
  public final RelativeLayout rlStartContinue;

  @NonNull
  public final RelativeLayout rlStop;

  @NonNull
  public final TextView rotation;

  @NonNull
  public final ConstraintLayout scoring;

  @NonNull
  public final Button scoringButtonEnable;

  @NonNull
  public final ImageButton skipBtn;

  @NonNull
  public final RelativeLayout skipBtnContainer;

  @NonNull
  public final TextView skipBtnLabel;

  @NonNull
  public final ImageView skipCell;

  /**
   * Typed as the project's own FlurryGameScoreSetupView. The view with this id in the layout must
   * be that class or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlurryGameScoreSetupView svFlurryGameScore;

  @NonNull
  public final TextView target1;

  /**
   * A ConstraintLayout Group, a helper rather than a drawn view. Setting its visibility applies to
   * the views it references in the layout, so setting the Group and setting a referenced view such
   * as target1 directly can override each other.
   */
  @NonNull
  public final Group target1Group;

  @NonNull
  public final TextView target2;

  /**
   * A separate helper from target1Group, so showing or hiding one group does not change the views
   * referenced by the other.
   */
  @NonNull
  public final Group target2Group;

  @NonNull
  public final TextView targetControlBanner;

  /**
   * targetRemaining and targetThrown each have a companion Text field, targetRemainingText and
   * targetThrownText, which makes four separate TextViews. Writing to one of them does not change
   * its companion.
   */
  @NonNull
  public final TextView targetRemaining;

  @NonNull
  public final TextView targetRemainingText;

  @NonNull
  public final TextView targetThrown;

  @NonNull
  public final TextView targetThrownText;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final LinearLayout truePairTimerContainer;

  @NonNull
  public final TextView tvNoBirdFlurry;

  @NonNull
  public final TextView tvPlayAgain;

  @NonNull
  public final TextView tvStartContinue;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView txtShooter1;

  @NonNull
  public final TextView txtShooter1Level;

  @NonNull
  public final TextView txtShooter1LevelScore;

  @NonNull
  public final TextView txtShooter2;

  @NonNull
  public final TextView txtShooter2Level;

  @NonNull
  public final TextView txtShooter2LevelScore;

  @NonNull
  public final TextView txtShooter3;

  @NonNull
  public final TextView txtShooter3Level;

  @NonNull
  public final TextView txtShooter3LevelScore;

  @NonNull
  public final TextView txtShooter4;

  @NonNull
  public final TextView txtShooter4Level;

  @NonNull
  public final TextView txtShooter4LevelScore;

  @NonNull
  public final TextView txtShooter5;

  @NonNull
  public final TextView txtShooter5Level;

  @NonNull
  public final TextView txtShooter5LevelScore;

  @NonNull
  public final TextView txtShooter6;

  @NonNull
  public final TextView txtShooter6Level;

  @NonNull
  public final TextView txtShooter6LevelScore;

  /**
   * Bound from the id txtShooter_empty. The same underscore spelling appears in the ids of
   * txtShooterEmptyLevel and txtShooterEmptyLevelScore.
   */
  @NonNull
  public final TextView txtShooterEmpty;

  @NonNull
  public final TextView txtShooterEmptyLevel;

  @NonNull
  public final TextView txtShooterEmptyLevelScore;

  /**
   * txtTimerPart1 and txtTimerPart2 are the last two ids bind checks, so when bind fails on one of
   * them, every earlier required view was already found.
   */
  @NonNull
  public final TextView txtTimerPart1;

  @NonNull
  public final TextView txtTimerPart2;

  /**
   * Private, so bind is the only way an instance is created, and the rule that no field is null
   * holds. The arguments are positional and many share a type: TextView alone accounts for more
   * than fifty of them. Swapping two arguments at the call in bind still compiles but wires a
   * field to the wrong view, so keep the parameter list, the assignments and that call in the same
   * order when a view is added or removed.
   */
  private FragmentFiStandAutoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView GameOverText, @NonNull Button ImageButtonGunFailureTargetPart1,
      @NonNull Button ImageButtonGunFailureTargetPart2, @NonNull ImageButton ImageButtonHitTargetPart1,
      @NonNull ImageButton ImageButtonHitTargetPart2, @NonNull ImageButton ImageButtonMissTargetPart1,
      @NonNull ImageButton ImageButtonMissTargetPart2, @NonNull LinearLayout LinearControlButtons,
      @NonNull LinearLayout LinearScoringOption, @NonNull Button OFNImageButtonGunFailureTarget,
      @NonNull ImageButton OFNImageButtonHitTargetPart1,
      @NonNull ImageButton OFNImageButtonHitTargetPart2,
      @NonNull ImageButton OFNImageButtonHitTargetPart3,
      @NonNull ImageButton OFNImageButtonMissTargetPart1,
      @NonNull ImageButton OFNImageButtonMissTargetPart2,
      @NonNull ImageButton OFNImageButtonMissTargetPart3,
      @NonNull LinearLayout OFNScoringHitMissBlock, @NonNull LinearLayout OFNScoringHitMissNBBlock,
      @NonNull LinearLayout OFNrecyclerViewHitMissViewPart1,
      @NonNull LinearLayout OFNrecyclerViewHitMissViewPart1Text,
      @NonNull LinearLayout OFNrecyclerViewHitMissViewPart2,
      @NonNull LinearLayout OFNrecyclerViewHitMissViewPart2Text,
      @NonNull LinearLayout OFNrecyclerViewHitMissViewPart3,
      @NonNull LinearLayout OFNrecyclerViewHitMissViewPart3Text, @NonNull Button btGo,
      @NonNull ConstraintLayout clPlayAgain,
      @NonNull ConstraintLayout constraintPlayerImgLayout,
      @NonNull ConstraintLayout constraintPlayerLayout,
      @NonNull ConstraintLayout constraintPlayerLayoutLevel,
      @NonNull ConstraintLayout constraintPlayerLayoutLevelScore,
      @NonNull TextView currentOperationLabel,
      @NonNull LinearLayout currentOperationLabelContainer,
      @NonNull TextView currentShooterName,
      @NonNull ImageButton currentShooterSilhouette,
      @NonNull TextView currentStandLabel,
      @NonNull LinearLayout currentStandLabelContainer,
      @NonNull ImageButton currentThrowType,
      @NonNull LinearLayout currentThrowTypeLL,
      @NonNull FiStandMenuTableHeaderBinding fiStandMenuHeader,
      @NonNull LayoutFiStandSubheaderBinding fistHeaderInclude,
      @NonNull LinearLayout flurryContent, @NonNull RelativeLayout footer,
      @NonNull LinearLayout fragmentFistAutoplayContainer,
      @NonNull TextView gameMenuBanner, @NonNull ListView gamePlayListView,
      @NonNull LinearLayout gridLayout, @NonNull TextView hit1,
      @NonNull TextView hit2, @NonNull ImageButton ibNoBirdFlurry,
      @NonNull ImageButton ibStartContinue, @NonNull ImageButton ibStop,
      @NonNull ImageView imgShooter1, @NonNull ImageView imgShooter2,
      @NonNull ImageView imgShooter3, @NonNull ImageView imgShooter4,
      @NonNull ImageView imgShooter5, @NonNull ImageView imgShooter6,
      @NonNull ImageView imgShooterEmpty,
      @NonNull LinearLayout linearLayoutWrapperTarget1,
      @NonNull LinearLayout linearLayoutWrapperTarget2,
      @NonNull LinearLayout llFlurryControlButtons, @NonNull TextView loss1,
      @NonNull TextView loss2, @NonNull TextView machineClayInfoTxt,
      @NonNull RecyclerView machineList, @NonNull LinearLayout menuCurrentDetailsContainer,
      @NonNull LinearLayout menuDetailsContainer, @NonNull LinearLayout miniMovingMessageSpinner,
      @NonNull ImageButton noBirdBtn, @NonNull RelativeLayout noBirdBtnContainer,
      @NonNull TextView noBirdBtnLabel, @NonNull TextView playersBanner,
      @NonNull ImageButton pullBtn, @NonNull RelativeLayout pullBtnContainer,
      @NonNull TextView pullBtnLabel, @NonNull RadioButton rbDifferentPresentations,
      @NonNull RadioButton rbPlayerSelection, @NonNull RadioButton rbSamePresentations,
      @NonNull RecyclerView recyclerViewBoxBirds, @NonNull TextView recyclerViewHeaderTextView,
      @NonNull LinearLayout recyclerViewHitMissViewPart1,
      @NonNull LinearLayout recyclerViewHitMissViewPart2, @NonNull TextView report,
      @NonNull ImageButton resetBtn, @NonNull RelativeLayout resetBtnContainer,
      @NonNull LinearLayout resetControlButtons, @NonNull TextView resetLabel,
      @NonNull RadioGroup rgEndGameSelector, @NonNull RelativeLayout rlNoBirdFlurry,
      @NonNull RelativeLayout rlStartContinue, @NonNull RelativeLayout rlStop,
      @NonNull TextView rotation, @NonNull ConstraintLayout scoring,
      @NonNull Button scoringButtonEnable, @NonNull ImageButton skipBtn,
      @NonNull RelativeLayout skipBtnContainer, @NonNull TextView skipBtnLabel,
      @NonNull ImageView skipCell, @NonNull FlurryGameScoreSetupView svFlurryGameScore,
      @NonNull TextView target1, @NonNull Group target1Group,
      @NonNull TextView target2, @NonNull Group target2Group,
      @NonNull TextView targetControlBanner, @NonNull TextView targetRemaining,
      @NonNull TextView targetRemainingText, @NonNull TextView targetThrown,
      @NonNull TextView targetThrownText, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView timeRemaining,
      @NonNull LinearLayout truePairTimerContainer, @NonNull TextView tvNoBirdFlurry,
      @NonNull TextView tvPlayAgain, @NonNull TextView tvStartContinue,
      @NonNull TextView tvStop, @NonNull TextView txtShooter1, @NonNull TextView txtShooter1Level,
      @NonNull TextView txtShooter1LevelScore, @NonNull TextView txtShooter2,
      @NonNull TextView txtShooter2Level, @NonNull TextView txtShooter2LevelScore,
      @NonNull TextView txtShooter3, @NonNull TextView txtShooter3Level,
      @NonNull TextView txtShooter3LevelScore, @NonNull TextView txtShooter4,
      @NonNull TextView txtShooter4Level, @NonNull TextView txtShooter4LevelScore,
      @NonNull TextView txtShooter5, @NonNull TextView txtShooter5Level,
      @NonNull TextView txtShooter5LevelScore, @NonNull TextView txtShooter6,
      @NonNull TextView txtShooter6Level, @NonNull TextView txtShooter6LevelScore,
      @NonNull TextView txtShooterEmpty, @NonNull TextView txtShooterEmptyLevel,
      @NonNull TextView txtShooterEmptyLevelScore, @NonNull TextView txtTimerPart1,
      @NonNull TextView txtTimerPart2) {
    // Plain stores in declaration order. Nothing is copied or checked here, because bind has
    // already rejected every null before calling the constructor.
    this.rootView = rootView;
    this.GameOverText = GameOverText;
    this.ImageButtonGunFailureTargetPart1 = ImageButtonGunFailureTargetPart1;
    this.ImageButtonGunFailureTargetPart2 = ImageButtonGunFailureTargetPart2;
    this.ImageButtonHitTargetPart1 = ImageButtonHitTargetPart1;
    this.ImageButtonHitTargetPart2 = ImageButtonHitTargetPart2;
    this.ImageButtonMissTargetPart1 = ImageButtonMissTargetPart1;
    this.ImageButtonMissTargetPart2 = ImageButtonMissTargetPart2;
    this.LinearControlButtons = LinearControlButtons;
    this.LinearScoringOption = LinearScoringOption;
    this.OFNImageButtonGunFailureTarget = OFNImageButtonGunFailureTarget;
    this.OFNImageButtonHitTargetPart1 = OFNImageButtonHitTargetPart1;
    this.OFNImageButtonHitTargetPart2 = OFNImageButtonHitTargetPart2;
    this.OFNImageButtonHitTargetPart3 = OFNImageButtonHitTargetPart3;
    this.OFNImageButtonMissTargetPart1 = OFNImageButtonMissTargetPart1;
    this.OFNImageButtonMissTargetPart2 = OFNImageButtonMissTargetPart2;
    this.OFNImageButtonMissTargetPart3 = OFNImageButtonMissTargetPart3;
    this.OFNScoringHitMissBlock = OFNScoringHitMissBlock;
    this.OFNScoringHitMissNBBlock = OFNScoringHitMissNBBlock;
    this.OFNrecyclerViewHitMissViewPart1 = OFNrecyclerViewHitMissViewPart1;
    this.OFNrecyclerViewHitMissViewPart1Text = OFNrecyclerViewHitMissViewPart1Text;
    this.OFNrecyclerViewHitMissViewPart2 = OFNrecyclerViewHitMissViewPart2;
    this.OFNrecyclerViewHitMissViewPart2Text = OFNrecyclerViewHitMissViewPart2Text;
    this.OFNrecyclerViewHitMissViewPart3 = OFNrecyclerViewHitMissViewPart3;
    this.OFNrecyclerViewHitMissViewPart3Text = OFNrecyclerViewHitMissViewPart3Text;
    this.btGo = btGo;
    this.clPlayAgain = clPlayAgain;
    this.constraintPlayerImgLayout = constraintPlayerImgLayout;
    this.constraintPlayerLayout = constraintPlayerLayout;
    this.constraintPlayerLayoutLevel = constraintPlayerLayoutLevel;
    this.constraintPlayerLayoutLevelScore = constraintPlayerLayoutLevelScore;
    this.currentOperationLabel = currentOperationLabel;
    this.currentOperationLabelContainer = currentOperationLabelContainer;
    this.currentShooterName = currentShooterName;
    this.currentShooterSilhouette = currentShooterSilhouette;
    this.currentStandLabel = currentStandLabel;
    this.currentStandLabelContainer = currentStandLabelContainer;
    this.currentThrowType = currentThrowType;
    this.currentThrowTypeLL = currentThrowTypeLL;
    this.fiStandMenuHeader = fiStandMenuHeader;
    this.fistHeaderInclude = fistHeaderInclude;
    this.flurryContent = flurryContent;
    this.footer = footer;
    // Receives the same object that is stored in rootView, because bind passes the cast root for
    // both arguments.
    this.fragmentFistAutoplayContainer = fragmentFistAutoplayContainer;
    this.gameMenuBanner = gameMenuBanner;
    this.gamePlayListView = gamePlayListView;
    this.gridLayout = gridLayout;
    this.hit1 = hit1;
    this.hit2 = hit2;
    this.ibNoBirdFlurry = ibNoBirdFlurry;
    this.ibStartContinue = ibStartContinue;
    this.ibStop = ibStop;
    this.imgShooter1 = imgShooter1;
    this.imgShooter2 = imgShooter2;
    this.imgShooter3 = imgShooter3;
    this.imgShooter4 = imgShooter4;
    this.imgShooter5 = imgShooter5;
    this.imgShooter6 = imgShooter6;
    this.imgShooterEmpty = imgShooterEmpty;
    this.linearLayoutWrapperTarget1 = linearLayoutWrapperTarget1;
    this.linearLayoutWrapperTarget2 = linearLayoutWrapperTarget2;
    this.llFlurryControlButtons = llFlurryControlButtons;
    this.loss1 = loss1;
    this.loss2 = loss2;
    this.machineClayInfoTxt = machineClayInfoTxt;
    this.machineList = machineList;
    this.menuCurrentDetailsContainer = menuCurrentDetailsContainer;
    this.menuDetailsContainer = menuDetailsContainer;
    this.miniMovingMessageSpinner = miniMovingMessageSpinner;
    this.noBirdBtn = noBirdBtn;
    this.noBirdBtnContainer = noBirdBtnContainer;
    this.noBirdBtnLabel = noBirdBtnLabel;
    this.playersBanner = playersBanner;
    this.pullBtn = pullBtn;
    this.pullBtnContainer = pullBtnContainer;
    this.pullBtnLabel = pullBtnLabel;
    this.rbDifferentPresentations = rbDifferentPresentations;
    this.rbPlayerSelection = rbPlayerSelection;
    this.rbSamePresentations = rbSamePresentations;
    this.recyclerViewBoxBirds = recyclerViewBoxBirds;
    this.recyclerViewHeaderTextView = recyclerViewHeaderTextView;
    this.recyclerViewHitMissViewPart1 = recyclerViewHitMissViewPart1;
    this.recyclerViewHitMissViewPart2 = recyclerViewHitMissViewPart2;
    this.report = report;
    this.resetBtn = resetBtn;
    this.resetBtnContainer = resetBtnContainer;
    this.resetControlButtons = resetControlButtons;
    this.resetLabel = resetLabel;
    this.rgEndGameSelector = rgEndGameSelector;
    this.rlNoBirdFlurry = rlNoBirdFlurry;
    this.rlStartContinue = rlStartContinue;
    this.rlStop = rlStop;
    this.rotation = rotation;
    this.scoring = scoring;
    this.scoringButtonEnable = scoringButtonEnable;
    this.skipBtn = skipBtn;
    this.skipBtnContainer = skipBtnContainer;
    this.skipBtnLabel = skipBtnLabel;
    this.skipCell = skipCell;
    this.svFlurryGameScore = svFlurryGameScore;
    this.target1 = target1;
    this.target1Group = target1Group;
    this.target2 = target2;
    this.target2Group = target2Group;
    this.targetControlBanner = targetControlBanner;
    this.targetRemaining = targetRemaining;
    this.targetRemainingText = targetRemainingText;
    this.targetThrown = targetThrown;
    this.targetThrownText = targetThrownText;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.timeRemaining = timeRemaining;
    this.truePairTimerContainer = truePairTimerContainer;
    this.tvNoBirdFlurry = tvNoBirdFlurry;
    this.tvPlayAgain = tvPlayAgain;
    this.tvStartContinue = tvStartContinue;
    this.tvStop = tvStop;
    this.txtShooter1 = txtShooter1;
    this.txtShooter1Level = txtShooter1Level;
    this.txtShooter1LevelScore = txtShooter1LevelScore;
    this.txtShooter2 = txtShooter2;
    this.txtShooter2Level = txtShooter2Level;
    this.txtShooter2LevelScore = txtShooter2LevelScore;
    this.txtShooter3 = txtShooter3;
    this.txtShooter3Level = txtShooter3Level;
    this.txtShooter3LevelScore = txtShooter3LevelScore;
    this.txtShooter4 = txtShooter4;
    this.txtShooter4Level = txtShooter4Level;
    this.txtShooter4LevelScore = txtShooter4LevelScore;
    this.txtShooter5 = txtShooter5;
    this.txtShooter5Level = txtShooter5Level;
    this.txtShooter5LevelScore = txtShooter5LevelScore;
    this.txtShooter6 = txtShooter6;
    this.txtShooter6Level = txtShooter6Level;
    this.txtShooter6LevelScore = txtShooter6LevelScore;
    this.txtShooterEmpty = txtShooterEmpty;
    this.txtShooterEmptyLevel = txtShooterEmptyLevel;
    this.txtShooterEmptyLevelScore = txtShooterEmptyLevelScore;
    this.txtTimerPart1 = txtTimerPart1;
    this.txtTimerPart2 = txtTimerPart2;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent, the layout attributes on the root element are not
   * turned into LayoutParams, so the returned root has none until it is added to a container.
   */
  @NonNull
  public static FragmentFiStandAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards false for attachToParent, which the null parent requires: true would reach
    // parent.addView on a null reference.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then, if asked, adds the root to parent itself, so bind always
   * receives the new root. Passing a non-null parent with attachToParent false still lets the
   * inflater build LayoutParams for the root from the parent's type. attachToParent true requires
   * a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentFiStandAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent instead of
    // the inflated root, and bind would then search parent and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_fi_stand_auto_play, parent, false);
    // Attachment happens before bind, so a bind failure throws after the root has already been
    // added to parent, and the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id reaches the caller as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout containing all the required ids, such as a
   * tree inflated elsewhere. A missing view makes it throw rather than return null. A view of the
   * wrong class throws ClassCastException at its assignment, because findChildViewById is generic
   * and the cast lands on the assignment.
   */
  @NonNull
  public static FragmentFiStandAutoPlayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // A labelled block rather than a loop. Each break jumps past the return to the throw below, so
    // the code after the block runs only when a lookup failed, and the success path returns inside
    // the block.
    missingId: {
      // id is set before each lookup so that at the moment of a break it still holds the id that
      // was not found. Setting it after the lookup would make the message name the previous view.
      id = R.id.GameOverText;
      // findChildViewById searches the views below rootView but not rootView itself, at any depth,
      // and returns the first match in child order. If rootView is not a ViewGroup it returns
      // null, so bind fails here naming GameOverText rather than failing at the cast of the root
      // further down.
      TextView GameOverText = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id exists under the root. Breaking instead of throwing
      // inline keeps a single exception path shared by all the lookups.
      if (GameOverText == null) {
        break missingId;
      }

      id = R.id.ImageButtonGunFailureTargetPart1;
      Button ImageButtonGunFailureTargetPart1 = ViewBindings.findChildViewById(rootView, id);
      if (ImageButtonGunFailureTargetPart1 == null) {
        break missingId;
      }

      id = R.id.ImageButtonGunFailureTargetPart2;
      Button ImageButtonGunFailureTargetPart2 = ViewBindings.findChildViewById(rootView, id);
      if (ImageButtonGunFailureTargetPart2 == null) {
        break missingId;
      }

      id = R.id.ImageButtonHitTargetPart1;
      ImageButton ImageButtonHitTargetPart1 = ViewBindings.findChildViewById(rootView, id);
      if (ImageButtonHitTargetPart1 == null) {
        break missingId;
      }

      id = R.id.ImageButtonHitTargetPart2;
      ImageButton ImageButtonHitTargetPart2 = ViewBindings.findChildViewById(rootView, id);
      if (ImageButtonHitTargetPart2 == null) {
        break missingId;
      }

      id = R.id.ImageButtonMissTargetPart1;
      ImageButton ImageButtonMissTargetPart1 = ViewBindings.findChildViewById(rootView, id);
      if (ImageButtonMissTargetPart1 == null) {
        break missingId;
      }

      id = R.id.ImageButtonMissTargetPart2;
      ImageButton ImageButtonMissTargetPart2 = ViewBindings.findChildViewById(rootView, id);
      if (ImageButtonMissTargetPart2 == null) {
        break missingId;
      }

      id = R.id.LinearControlButtons;
      LinearLayout LinearControlButtons = ViewBindings.findChildViewById(rootView, id);
      if (LinearControlButtons == null) {
        break missingId;
      }

      id = R.id.LinearScoringOption;
      LinearLayout LinearScoringOption = ViewBindings.findChildViewById(rootView, id);
      if (LinearScoringOption == null) {
        break missingId;
      }

      id = R.id.OFNImageButtonGunFailureTarget;
      Button OFNImageButtonGunFailureTarget = ViewBindings.findChildViewById(rootView, id);
      if (OFNImageButtonGunFailureTarget == null) {
        break missingId;
      }

      id = R.id.OFNImageButtonHitTargetPart1;
      ImageButton OFNImageButtonHitTargetPart1 = ViewBindings.findChildViewById(rootView, id);
      if (OFNImageButtonHitTargetPart1 == null) {
        break missingId;
      }

      id = R.id.OFNImageButtonHitTargetPart2;
      ImageButton OFNImageButtonHitTargetPart2 = ViewBindings.findChildViewById(rootView, id);
      if (OFNImageButtonHitTargetPart2 == null) {
        break missingId;
      }

      id = R.id.OFNImageButtonHitTargetPart3;
      ImageButton OFNImageButtonHitTargetPart3 = ViewBindings.findChildViewById(rootView, id);
      if (OFNImageButtonHitTargetPart3 == null) {
        break missingId;
      }

      id = R.id.OFNImageButtonMissTargetPart1;
      ImageButton OFNImageButtonMissTargetPart1 = ViewBindings.findChildViewById(rootView, id);
      if (OFNImageButtonMissTargetPart1 == null) {
        break missingId;
      }

      id = R.id.OFNImageButtonMissTargetPart2;
      ImageButton OFNImageButtonMissTargetPart2 = ViewBindings.findChildViewById(rootView, id);
      if (OFNImageButtonMissTargetPart2 == null) {
        break missingId;
      }

      id = R.id.OFNImageButtonMissTargetPart3;
      ImageButton OFNImageButtonMissTargetPart3 = ViewBindings.findChildViewById(rootView, id);
      if (OFNImageButtonMissTargetPart3 == null) {
        break missingId;
      }

      id = R.id.OFNScoringHitMissBlock;
      LinearLayout OFNScoringHitMissBlock = ViewBindings.findChildViewById(rootView, id);
      if (OFNScoringHitMissBlock == null) {
        break missingId;
      }

      id = R.id.OFNScoringHitMissNBBlock;
      LinearLayout OFNScoringHitMissNBBlock = ViewBindings.findChildViewById(rootView, id);
      if (OFNScoringHitMissNBBlock == null) {
        break missingId;
      }

      id = R.id.OFNrecyclerViewHitMissViewPart1;
      LinearLayout OFNrecyclerViewHitMissViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (OFNrecyclerViewHitMissViewPart1 == null) {
        break missingId;
      }

      id = R.id.OFNrecyclerViewHitMissViewPart1Text;
      LinearLayout OFNrecyclerViewHitMissViewPart1Text = ViewBindings.findChildViewById(rootView, id);
      if (OFNrecyclerViewHitMissViewPart1Text == null) {
        break missingId;
      }

      id = R.id.OFNrecyclerViewHitMissViewPart2;
      LinearLayout OFNrecyclerViewHitMissViewPart2 = ViewBindings.findChildViewById(rootView, id);
      if (OFNrecyclerViewHitMissViewPart2 == null) {
        break missingId;
      }

      id = R.id.OFNrecyclerViewHitMissViewPart2Text;
      LinearLayout OFNrecyclerViewHitMissViewPart2Text = ViewBindings.findChildViewById(rootView, id);
      if (OFNrecyclerViewHitMissViewPart2Text == null) {
        break missingId;
      }

      id = R.id.OFNrecyclerViewHitMissViewPart3;
      LinearLayout OFNrecyclerViewHitMissViewPart3 = ViewBindings.findChildViewById(rootView, id);
      if (OFNrecyclerViewHitMissViewPart3 == null) {
        break missingId;
      }

      id = R.id.OFNrecyclerViewHitMissViewPart3Text;
      LinearLayout OFNrecyclerViewHitMissViewPart3Text = ViewBindings.findChildViewById(rootView, id);
      if (OFNrecyclerViewHitMissViewPart3Text == null) {
        break missingId;
      }

      id = R.id.btGo;
      Button btGo = ViewBindings.findChildViewById(rootView, id);
      if (btGo == null) {
        break missingId;
      }

      id = R.id.clPlayAgain;
      ConstraintLayout clPlayAgain = ViewBindings.findChildViewById(rootView, id);
      if (clPlayAgain == null) {
        break missingId;
      }

      id = R.id.constraintPlayerImgLayout;
      ConstraintLayout constraintPlayerImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintPlayerImgLayout == null) {
        break missingId;
      }

      id = R.id.constraintPlayerLayout;
      ConstraintLayout constraintPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintPlayerLayout == null) {
        break missingId;
      }

      id = R.id.constraintPlayerLayoutLevel;
      ConstraintLayout constraintPlayerLayoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (constraintPlayerLayoutLevel == null) {
        break missingId;
      }

      id = R.id.constraintPlayerLayoutLevelScore;
      ConstraintLayout constraintPlayerLayoutLevelScore = ViewBindings.findChildViewById(rootView, id);
      if (constraintPlayerLayoutLevelScore == null) {
        break missingId;
      }

      id = R.id.currentOperationLabel;
      TextView currentOperationLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentOperationLabel == null) {
        break missingId;
      }

      id = R.id.currentOperationLabelContainer;
      LinearLayout currentOperationLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentOperationLabelContainer == null) {
        break missingId;
      }

      id = R.id.currentShooterName;
      TextView currentShooterName = ViewBindings.findChildViewById(rootView, id);
      if (currentShooterName == null) {
        break missingId;
      }

      id = R.id.currentShooterSilhouette;
      ImageButton currentShooterSilhouette = ViewBindings.findChildViewById(rootView, id);
      if (currentShooterSilhouette == null) {
        break missingId;
      }

      id = R.id.currentStandLabel;
      TextView currentStandLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentStandLabel == null) {
        break missingId;
      }

      id = R.id.currentStandLabelContainer;
      LinearLayout currentStandLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentStandLabelContainer == null) {
        break missingId;
      }

      id = R.id.currentThrowType;
      ImageButton currentThrowType = ViewBindings.findChildViewById(rootView, id);
      if (currentThrowType == null) {
        break missingId;
      }

      id = R.id.currentThrowTypeLL;
      LinearLayout currentThrowTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (currentThrowTypeLL == null) {
        break missingId;
      }

      // The include is fetched as a plain View, because only the nested binding built from it
      // needs its concrete type.
      id = R.id.fi_stand_menu_header;
      View fiStandMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (fiStandMenuHeader == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so whatever
      // FiStandMenuTableHeaderBinding.bind checks runs before the lookups that follow. Only the
      // binding is kept, not the raw View.
      FiStandMenuTableHeaderBinding binding_fiStandMenuHeader = FiStandMenuTableHeaderBinding.bind(fiStandMenuHeader);

      // Same pattern as the menu header: look up the include as a View, then bind it.
      id = R.id.fist_header_include;
      View fistHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (fistHeaderInclude == null) {
        break missingId;
      }
      // Built at this point, so a failure inside LayoutFiStandSubheaderBinding.bind surfaces
      // before the lookups from flurryContent onward run.
      LayoutFiStandSubheaderBinding binding_fistHeaderInclude = LayoutFiStandSubheaderBinding.bind(fistHeaderInclude);

      id = R.id.flurryContent;
      LinearLayout flurryContent = ViewBindings.findChildViewById(rootView, id);
      if (flurryContent == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root is never a result of findChildViewById, so it is taken directly. The cast throws
      // ClassCastException when the root is a ViewGroup other than LinearLayout, and because it
      // runs before the later lookups, that error wins over a missing id further down. id is not
      // updated here.
      LinearLayout fragmentFistAutoplayContainer = (LinearLayout) rootView;

      id = R.id.gameMenuBanner;
      TextView gameMenuBanner = ViewBindings.findChildViewById(rootView, id);
      if (gameMenuBanner == null) {
        break missingId;
      }

      id = R.id.gamePlayListView;
      ListView gamePlayListView = ViewBindings.findChildViewById(rootView, id);
      if (gamePlayListView == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.hit1;
      TextView hit1 = ViewBindings.findChildViewById(rootView, id);
      if (hit1 == null) {
        break missingId;
      }

      id = R.id.hit2;
      TextView hit2 = ViewBindings.findChildViewById(rootView, id);
      if (hit2 == null) {
        break missingId;
      }

      id = R.id.ibNoBirdFlurry;
      ImageButton ibNoBirdFlurry = ViewBindings.findChildViewById(rootView, id);
      if (ibNoBirdFlurry == null) {
        break missingId;
      }

      id = R.id.ibStartContinue;
      ImageButton ibStartContinue = ViewBindings.findChildViewById(rootView, id);
      if (ibStartContinue == null) {
        break missingId;
      }

      id = R.id.ibStop;
      ImageButton ibStop = ViewBindings.findChildViewById(rootView, id);
      if (ibStop == null) {
        break missingId;
      }

      id = R.id.imgShooter1;
      ImageView imgShooter1 = ViewBindings.findChildViewById(rootView, id);
      if (imgShooter1 == null) {
        break missingId;
      }

      id = R.id.imgShooter2;
      ImageView imgShooter2 = ViewBindings.findChildViewById(rootView, id);
      if (imgShooter2 == null) {
        break missingId;
      }

      id = R.id.imgShooter3;
      ImageView imgShooter3 = ViewBindings.findChildViewById(rootView, id);
      if (imgShooter3 == null) {
        break missingId;
      }

      id = R.id.imgShooter4;
      ImageView imgShooter4 = ViewBindings.findChildViewById(rootView, id);
      if (imgShooter4 == null) {
        break missingId;
      }

      id = R.id.imgShooter5;
      ImageView imgShooter5 = ViewBindings.findChildViewById(rootView, id);
      if (imgShooter5 == null) {
        break missingId;
      }

      id = R.id.imgShooter6;
      ImageView imgShooter6 = ViewBindings.findChildViewById(rootView, id);
      if (imgShooter6 == null) {
        break missingId;
      }

      // The id uses an underscore, imgShooter_empty, while the field and the local variable use
      // camel case.
      id = R.id.imgShooter_empty;
      ImageView imgShooterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgShooterEmpty == null) {
        break missingId;
      }

      id = R.id.linearLayoutWrapperTarget1;
      LinearLayout linearLayoutWrapperTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWrapperTarget1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutWrapperTarget2;
      LinearLayout linearLayoutWrapperTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWrapperTarget2 == null) {
        break missingId;
      }

      id = R.id.llFlurryControlButtons;
      LinearLayout llFlurryControlButtons = ViewBindings.findChildViewById(rootView, id);
      if (llFlurryControlButtons == null) {
        break missingId;
      }

      id = R.id.loss1;
      TextView loss1 = ViewBindings.findChildViewById(rootView, id);
      if (loss1 == null) {
        break missingId;
      }

      id = R.id.loss2;
      TextView loss2 = ViewBindings.findChildViewById(rootView, id);
      if (loss2 == null) {
        break missingId;
      }

      id = R.id.machineClayInfoTxt;
      TextView machineClayInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (machineClayInfoTxt == null) {
        break missingId;
      }

      id = R.id.machineList;
      RecyclerView machineList = ViewBindings.findChildViewById(rootView, id);
      if (machineList == null) {
        break missingId;
      }

      id = R.id.menuCurrentDetailsContainer;
      LinearLayout menuCurrentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuCurrentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.menuDetailsContainer;
      LinearLayout menuDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuDetailsContainer == null) {
        break missingId;
      }

      // The id's mixed case and underscores, mini_Moving_Message_Spinner, differ from the
      // camel-case field it fills.
      id = R.id.mini_Moving_Message_Spinner;
      LinearLayout miniMovingMessageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (miniMovingMessageSpinner == null) {
        break missingId;
      }

      id = R.id.noBirdBtn;
      ImageButton noBirdBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBirdBtn == null) {
        break missingId;
      }

      id = R.id.noBirdBtnContainer;
      RelativeLayout noBirdBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (noBirdBtnContainer == null) {
        break missingId;
      }

      id = R.id.noBirdBtnLabel;
      TextView noBirdBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (noBirdBtnLabel == null) {
        break missingId;
      }

      id = R.id.playersBanner;
      TextView playersBanner = ViewBindings.findChildViewById(rootView, id);
      if (playersBanner == null) {
        break missingId;
      }

      id = R.id.pullBtn;
      ImageButton pullBtn = ViewBindings.findChildViewById(rootView, id);
      if (pullBtn == null) {
        break missingId;
      }

      id = R.id.pullBtnContainer;
      RelativeLayout pullBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (pullBtnContainer == null) {
        break missingId;
      }

      id = R.id.pullBtnLabel;
      TextView pullBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (pullBtnLabel == null) {
        break missingId;
      }

      id = R.id.rbDifferentPresentations;
      RadioButton rbDifferentPresentations = ViewBindings.findChildViewById(rootView, id);
      if (rbDifferentPresentations == null) {
        break missingId;
      }

      id = R.id.rbPlayerSelection;
      RadioButton rbPlayerSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayerSelection == null) {
        break missingId;
      }

      id = R.id.rbSamePresentations;
      RadioButton rbSamePresentations = ViewBindings.findChildViewById(rootView, id);
      if (rbSamePresentations == null) {
        break missingId;
      }

      id = R.id.recyclerViewBoxBirds;
      RecyclerView recyclerViewBoxBirds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBoxBirds == null) {
        break missingId;
      }

      id = R.id.recyclerViewHeaderTextView;
      TextView recyclerViewHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeaderTextView == null) {
        break missingId;
      }

      id = R.id.recyclerViewHitMissViewPart1;
      LinearLayout recyclerViewHitMissViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHitMissViewPart1 == null) {
        break missingId;
      }

      id = R.id.recyclerViewHitMissViewPart2;
      LinearLayout recyclerViewHitMissViewPart2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHitMissViewPart2 == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      ImageButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.resetBtnContainer;
      RelativeLayout resetBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetBtnContainer == null) {
        break missingId;
      }

      id = R.id.resetControlButtons;
      LinearLayout resetControlButtons = ViewBindings.findChildViewById(rootView, id);
      if (resetControlButtons == null) {
        break missingId;
      }

      id = R.id.resetLabel;
      TextView resetLabel = ViewBindings.findChildViewById(rootView, id);
      if (resetLabel == null) {
        break missingId;
      }

      id = R.id.rgEndGameSelector;
      RadioGroup rgEndGameSelector = ViewBindings.findChildViewById(rootView, id);
      if (rgEndGameSelector == null) {
        break missingId;
      }

      id = R.id.rlNoBirdFlurry;
      RelativeLayout rlNoBirdFlurry = ViewBindings.findChildViewById(rootView, id);
      if (rlNoBirdFlurry == null) {
        break missingId;
      }

      id = R.id.rlStartContinue;
      RelativeLayout rlStartContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlStartContinue == null) {
        break missingId;
      }

      id = R.id.rlStop;
      RelativeLayout rlStop = ViewBindings.findChildViewById(rootView, id);
      if (rlStop == null) {
        break missingId;
      }

      id = R.id.rotation;
      TextView rotation = ViewBindings.findChildViewById(rootView, id);
      if (rotation == null) {
        break missingId;
      }

      id = R.id.scoring;
      ConstraintLayout scoring = ViewBindings.findChildViewById(rootView, id);
      if (scoring == null) {
        break missingId;
      }

      id = R.id.scoringButtonEnable;
      Button scoringButtonEnable = ViewBindings.findChildViewById(rootView, id);
      if (scoringButtonEnable == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      ImageButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.skipBtnContainer;
      RelativeLayout skipBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (skipBtnContainer == null) {
        break missingId;
      }

      id = R.id.skipBtnLabel;
      TextView skipBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (skipBtnLabel == null) {
        break missingId;
      }

      id = R.id.skipCell;
      ImageView skipCell = ViewBindings.findChildViewById(rootView, id);
      if (skipCell == null) {
        break missingId;
      }

      // The generic lookup casts to FlurryGameScoreSetupView at this assignment, so a view of
      // another class with this id throws here, before the null check runs.
      id = R.id.svFlurryGameScore;
      FlurryGameScoreSetupView svFlurryGameScore = ViewBindings.findChildViewById(rootView, id);
      if (svFlurryGameScore == null) {
        break missingId;
      }

      id = R.id.target1;
      TextView target1 = ViewBindings.findChildViewById(rootView, id);
      if (target1 == null) {
        break missingId;
      }

      // Group extends View, so the same child search finds it, and it is required like any drawn
      // view: a layout without it makes bind throw.
      id = R.id.target1Group;
      Group target1Group = ViewBindings.findChildViewById(rootView, id);
      if (target1Group == null) {
        break missingId;
      }

      id = R.id.target2;
      TextView target2 = ViewBindings.findChildViewById(rootView, id);
      if (target2 == null) {
        break missingId;
      }

      id = R.id.target2Group;
      Group target2Group = ViewBindings.findChildViewById(rootView, id);
      if (target2Group == null) {
        break missingId;
      }

      id = R.id.targetControlBanner;
      TextView targetControlBanner = ViewBindings.findChildViewById(rootView, id);
      if (targetControlBanner == null) {
        break missingId;
      }

      id = R.id.targetRemaining;
      TextView targetRemaining = ViewBindings.findChildViewById(rootView, id);
      if (targetRemaining == null) {
        break missingId;
      }

      id = R.id.targetRemainingText;
      TextView targetRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (targetRemainingText == null) {
        break missingId;
      }

      id = R.id.targetThrown;
      TextView targetThrown = ViewBindings.findChildViewById(rootView, id);
      if (targetThrown == null) {
        break missingId;
      }

      id = R.id.targetThrownText;
      TextView targetThrownText = ViewBindings.findChildViewById(rootView, id);
      if (targetThrownText == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.timeRemaining;
      TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.truePairTimerContainer;
      LinearLayout truePairTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (truePairTimerContainer == null) {
        break missingId;
      }

      id = R.id.tvNoBirdFlurry;
      TextView tvNoBirdFlurry = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBirdFlurry == null) {
        break missingId;
      }

      id = R.id.tvPlayAgain;
      TextView tvPlayAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAgain == null) {
        break missingId;
      }

      id = R.id.tvStartContinue;
      TextView tvStartContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartContinue == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.txtShooter1;
      TextView txtShooter1 = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter1 == null) {
        break missingId;
      }

      id = R.id.txtShooter1Level;
      TextView txtShooter1Level = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter1Level == null) {
        break missingId;
      }

      id = R.id.txtShooter1LevelScore;
      TextView txtShooter1LevelScore = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter1LevelScore == null) {
        break missingId;
      }

      id = R.id.txtShooter2;
      TextView txtShooter2 = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter2 == null) {
        break missingId;
      }

      id = R.id.txtShooter2Level;
      TextView txtShooter2Level = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter2Level == null) {
        break missingId;
      }

      id = R.id.txtShooter2LevelScore;
      TextView txtShooter2LevelScore = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter2LevelScore == null) {
        break missingId;
      }

      id = R.id.txtShooter3;
      TextView txtShooter3 = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter3 == null) {
        break missingId;
      }

      id = R.id.txtShooter3Level;
      TextView txtShooter3Level = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter3Level == null) {
        break missingId;
      }

      id = R.id.txtShooter3LevelScore;
      TextView txtShooter3LevelScore = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter3LevelScore == null) {
        break missingId;
      }

      id = R.id.txtShooter4;
      TextView txtShooter4 = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter4 == null) {
        break missingId;
      }

      id = R.id.txtShooter4Level;
      TextView txtShooter4Level = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter4Level == null) {
        break missingId;
      }

      id = R.id.txtShooter4LevelScore;
      TextView txtShooter4LevelScore = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter4LevelScore == null) {
        break missingId;
      }

      id = R.id.txtShooter5;
      TextView txtShooter5 = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter5 == null) {
        break missingId;
      }

      id = R.id.txtShooter5Level;
      TextView txtShooter5Level = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter5Level == null) {
        break missingId;
      }

      id = R.id.txtShooter5LevelScore;
      TextView txtShooter5LevelScore = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter5LevelScore == null) {
        break missingId;
      }

      id = R.id.txtShooter6;
      TextView txtShooter6 = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter6 == null) {
        break missingId;
      }

      id = R.id.txtShooter6Level;
      TextView txtShooter6Level = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter6Level == null) {
        break missingId;
      }

      id = R.id.txtShooter6LevelScore;
      TextView txtShooter6LevelScore = ViewBindings.findChildViewById(rootView, id);
      if (txtShooter6LevelScore == null) {
        break missingId;
      }

      // The three Empty-slot TextView ids share the txtShooter_empty prefix, so all three lookups
      // use underscore ids while their fields use camel case.
      id = R.id.txtShooter_empty;
      TextView txtShooterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtShooterEmpty == null) {
        break missingId;
      }

      id = R.id.txtShooter_emptyLevel;
      TextView txtShooterEmptyLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtShooterEmptyLevel == null) {
        break missingId;
      }

      id = R.id.txtShooter_emptyLevelScore;
      TextView txtShooterEmptyLevelScore = ViewBindings.findChildViewById(rootView, id);
      if (txtShooterEmptyLevelScore == null) {
        break missingId;
      }

      id = R.id.txtTimerPart1;
      TextView txtTimerPart1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerPart1 == null) {
        break missingId;
      }

      // The final check; passing it means every required view and both nested bindings exist.
      id = R.id.txtTimerPart2;
      TextView txtTimerPart2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerPart2 == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The nested bindings are passed instead of
      // the include views, and the root goes in twice: once cast as the root, and once through
      // fragmentFistAutoplayContainer.
      return new FragmentFiStandAutoPlayBinding((LinearLayout) rootView, GameOverText,
          ImageButtonGunFailureTargetPart1, ImageButtonGunFailureTargetPart2,
          ImageButtonHitTargetPart1, ImageButtonHitTargetPart2, ImageButtonMissTargetPart1,
          ImageButtonMissTargetPart2, LinearControlButtons, LinearScoringOption,
          OFNImageButtonGunFailureTarget, OFNImageButtonHitTargetPart1,
          OFNImageButtonHitTargetPart2, OFNImageButtonHitTargetPart3,
          OFNImageButtonMissTargetPart1, OFNImageButtonMissTargetPart2,
          OFNImageButtonMissTargetPart3, OFNScoringHitMissBlock, OFNScoringHitMissNBBlock,
          OFNrecyclerViewHitMissViewPart1, OFNrecyclerViewHitMissViewPart1Text,
          OFNrecyclerViewHitMissViewPart2, OFNrecyclerViewHitMissViewPart2Text,
          OFNrecyclerViewHitMissViewPart3, OFNrecyclerViewHitMissViewPart3Text, btGo,
          clPlayAgain, constraintPlayerImgLayout, constraintPlayerLayout, constraintPlayerLayoutLevel,
          constraintPlayerLayoutLevelScore, currentOperationLabel, currentOperationLabelContainer,
          currentShooterName, currentShooterSilhouette, currentStandLabel, currentStandLabelContainer,
          currentThrowType, currentThrowTypeLL, binding_fiStandMenuHeader, binding_fistHeaderInclude,
          flurryContent, footer, fragmentFistAutoplayContainer, gameMenuBanner, gamePlayListView,
          gridLayout, hit1, hit2, ibNoBirdFlurry, ibStartContinue, ibStop, imgShooter1, imgShooter2,
          imgShooter3, imgShooter4, imgShooter5, imgShooter6, imgShooterEmpty,
          linearLayoutWrapperTarget1, linearLayoutWrapperTarget2, llFlurryControlButtons, loss1,
          loss2, machineClayInfoTxt, machineList, menuCurrentDetailsContainer, menuDetailsContainer,
          miniMovingMessageSpinner, noBirdBtn, noBirdBtnContainer, noBirdBtnLabel, playersBanner,
          pullBtn, pullBtnContainer, pullBtnLabel, rbDifferentPresentations, rbPlayerSelection,
          rbSamePresentations, recyclerViewBoxBirds, recyclerViewHeaderTextView,
          recyclerViewHitMissViewPart1, recyclerViewHitMissViewPart2, report, resetBtn,
          resetBtnContainer, resetControlButtons, resetLabel, rgEndGameSelector, rlNoBirdFlurry,
          rlStartContinue, rlStop, rotation, scoring, scoringButtonEnable, skipBtn, skipBtnContainer,
          skipBtnLabel, skipCell, svFlurryGameScore, target1, target1Group, target2, target2Group,
          targetControlBanner, targetRemaining, targetRemainingText, targetThrown, targetThrownText,
          textView4, textView5, timeRemaining, truePairTimerContainer, tvNoBirdFlurry, tvPlayAgain,
          tvStartContinue, tvStop, txtShooter1, txtShooter1Level, txtShooter1LevelScore, txtShooter2,
          txtShooter2Level, txtShooter2LevelScore, txtShooter3, txtShooter3Level, txtShooter3LevelScore,
          txtShooter4, txtShooter4Level, txtShooter4LevelScore, txtShooter5, txtShooter5Level,
          txtShooter5LevelScore, txtShooter6, txtShooter6Level, txtShooter6LevelScore,
          txtShooterEmpty, txtShooterEmptyLevel, txtShooterEmptyLevelScore, txtTimerPart1,
          txtTimerPart2);
    }
    // Runs only after a break. getResourceName turns the int id into its full name in
    // package:type/entry form; a missing btGo, for example, gives a name ending in id/btGo, which
    // is readable in a crash log where the raw int is not.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause, and a mismatch between the layout
    // and the binding fails at bind time rather than at the first use of a null field. concat
    // appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
