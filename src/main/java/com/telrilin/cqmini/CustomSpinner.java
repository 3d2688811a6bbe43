/*
 * A spinner tied to one cell of a menu grid. While the global fragment flag is 18 and the autoplay
 * layout's menu_state is 1, it answers a touch by asking how many stations the shooters have
 * moved. It then jumps the autoplay layout to the matching step of its cell sequence.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {

    Context context = null;
    /**
     * Set only by the five-argument constructor. THIS_MENU_NUM_STANDS bounds the accepted offset,
     * and THIS_CELL_INDEX decides which sequence entries can match.
     */
    private int THIS_CELL_INDEX, THIS_CELL_ROW, THIS_CELL_COL, THIS_MENU_NUM_STANDS;

    public CustomSpinner(Context context, int cell, int row, int col, int menu_num_stands) {
        super(context);
        this.context = context;
        this.THIS_CELL_INDEX = cell;
        this.THIS_CELL_ROW = row;
        this.THIS_CELL_COL = col;
        this.THIS_MENU_NUM_STANDS = menu_num_stands;
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // super.onTouchEvent runs first in both branches. In the locked state the method shows the
        // dialog and returns false; otherwise it returns true.
        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 18 &&
                MainActivity.instance.FRAGMENT_FIST_AUTOPLAY_LAYOUT.menu_state == 1) {
            DebugLog.logw("No editing allowed: " + THIS_CELL_INDEX + ", Row: " + THIS_CELL_ROW +", Col: " + THIS_CELL_COL);
            onDetachedFromWindow();
            showMoveToCellQuestion(THIS_CELL_INDEX);
            return false;
        }
        else {
            DebugLog.logi("Opening allowed :)");
            return true;
        }
    }


    public void showMoveToCellQuestion(final int cellIndex)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Shift to a new point in the menu");
        // With THIS_MENU_NUM_STANDS of 5 the prompt reads (0 - 4).
        String popupMsg = "Enter how many stations the shooters have moved over? (0 - " + (THIS_MENU_NUM_STANDS - 1) +")" +
                "\n\nIf you do not want to change where you are at in this menu, click \"Cancel\"";
        builder.setMessage(popupMsg);

        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);


        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String m_Text = input.getText().toString().trim();
                try {
                    int shooterOffset = Integer.parseInt(m_Text);
                    // With 5 stands, entries 0 to 4 pass, while 5 or -1 toast "Invalid Shooter
                    // Offset". Empty or non-numeric text throws NumberFormatException and toasts
                    // "Invalid Entry".
                    if (shooterOffset >= 0 && shooterOffset <= THIS_MENU_NUM_STANDS - 1) {
                        // Each cellSequence entry is an array whose element 3 holds a shooter
                        // offset and element 4 a cell index, and the first entry matching both
                        // wins. If none matches, newCellIndex stays 0 and the layout moves to the
                        // first step.
                        int newCellIndex = 0;
                        for (int i = 0; i < MainActivity.instance.FRAGMENT_FIST_AUTOPLAY_LAYOUT.cellSequence.size(); i++) {
                            int cell_sh_offset = (Integer) MainActivity.instance.FRAGMENT_FIST_AUTOPLAY_LAYOUT.cellSequence.get(i)[3];
                            int cell_index = (Integer) MainActivity.instance.FRAGMENT_FIST_AUTOPLAY_LAYOUT.cellSequence.get(i)[4];
                            if (cell_sh_offset == shooterOffset && cell_index == THIS_CELL_INDEX) {
                                newCellIndex = i;
                                break;
                            }
                        }
                        MainActivity.instance.FRAGMENT_FIST_AUTOPLAY_LAYOUT.moveToTappedCell(newCellIndex);
                    } else {
                        MainActivity.instance.mGlobals.toast("Invalid Shooter Offset");
                    }
                } catch (NumberFormatException e) {
                    DebugLog.loge("OK, EXCEPTION: " + m_Text);
                    e.printStackTrace();
                    MainActivity.instance.mGlobals.toast("Invalid Entry");
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
        // Set after show() because the EditText has no layout params until the dialog adds it to
        // its layout while showing. For example, a CANVAS_WIDTH of 1080 gives a width of 270.
        input.getLayoutParams().width = MainActivity.instance.mGlobals.CANVAS_WIDTH/4;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
