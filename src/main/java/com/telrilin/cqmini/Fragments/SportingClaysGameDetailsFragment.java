/*
 * Sets up the header of a sporting clays game screen. It reads the game ID and name from the
 * "GAMEDETAILS" argument list, shows the name as the title, and hides the activity's connection
 * status bar. It also makes both the back text and the back image pop the back stack. onAttach
 * stores the MainActivity before onCreateView and hideKeyboard use it. onStart launches a
 * background task on the thread pool.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.ArrayList;

public class SportingClaysGameDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so one value is shared by all instances and overwritten by each onCreateView.
     */
    public static int gameID = 0;
    private boolean METHOD_TRACE_DEBUGGING = false;
    private DBGamesHelper dbHelper;
    private TextView FiStandsubHeaderTitle, FiStandsubHeaderBack;
    private ImageView FiStandsubHeaderBackImg;
    private FragmentTransaction transaction;
    public LinearLayout connectionStatusContainer;
    public View view;
    public FiStandParentContainerFragment FRAGMENT_FI_STAND_PARENT_CONTAINER;
    public FiStandAutoPlayFragment FRAGMENT_FI_STAND_AUTO_PLAY;
    private ArrayList<String> parameters;
    public Fragment currentFragment;
    private MainActivity mainActivity;
    private String gameName = "";

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host is MainActivity; onAttach runs before
        // onCreateView, so the field is set before it is used.
        this.mainActivity = (MainActivity) activity;
        if (METHOD_TRACE_DEBUGGING) {
            DebugLog.log("Method Started");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on the shared thread pool instead of AsyncTask's serial default executor, and
        // starts again each time the fragment starts.
        new LoadGameDetailsDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dbHelper = new DBGamesHelper(this.getActivity());
        parameters = new ArrayList<String>();
        FRAGMENT_FI_STAND_PARENT_CONTAINER = new FiStandParentContainerFragment();
        FRAGMENT_FI_STAND_AUTO_PLAY = new FiStandAutoPlayFragment();
        view = inflater.inflate(R.layout.fragment_sporting_clays_game_details, container, false);
        // The arguments must hold a "GAMEDETAILS" string list with the game ID at index 0 and the
        // name at index 1; for example ["12", "Course A"] sets gameID to 12 and the title to
        // "Course A". A non-numeric ID makes Integer.valueOf throw NumberFormatException.
        ArrayList<String> params = getArguments().getStringArrayList("GAMEDETAILS");
        gameID = Integer.valueOf(params.get(0));
        gameName = params.get(1);
        // Looked up on the activity because the bar sits outside this fragment's layout; nothing
        // here makes it visible again.
        connectionStatusContainer = mainActivity.findViewById(R.id.connectionStatusContainer);
        connectionStatusContainer.setVisibility(View.GONE);
        FiStandsubHeaderTitle = (TextView) view.findViewById(R.id.FiStandsubHeaderTitle);
        FiStandsubHeaderTitle.setText(gameName);
        FiStandsubHeaderBack = (TextView) view.findViewById(R.id.TextViewBack);
        FiStandsubHeaderBack.setOnClickListener(this);
        FiStandsubHeaderBackImg = (ImageView) view.findViewById(R.id.ImgViewBack);
        FiStandsubHeaderBackImg.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Runs for every click, before the view id is checked.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.TextViewBack:

                // The Handler binds to the looper of the thread handling the click, so the pop
                // runs on that thread 100 ms later.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                // A second tap within those 100 ms finds the fragment already
                                // popped, with no fragment manager.
                                if (getFragmentManager() == null) return;
                                getFragmentManager().popBackStackImmediate();
                            }
                        },
                        100);
                break;

            case R.id.ImgViewBack:
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                if (getFragmentManager() == null) return;
                                getFragmentManager().popBackStackImmediate();
                            }
                        },
                        100);
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() is this fragment's root view, which took the click; flag 0 hides the keyboard
        // with no extra condition.
        imm.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
    }

    /**
     * Both steps are empty, so running the task does nothing beyond scheduling it.
     */
    private class LoadGameDetailsDataForActivity extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }

    }
}
