/*
 * Shows the control zones of a field setup as list rows, one zone per row. Each row holds the zone
 * number, the mode, start and end values for rotate, roll and tilt, and a percentage. Rows reuse
 * their views through a ViewHolder kept in each row's tag. The FieldSetupType given at
 * construction decides whether the percentage column is shown.
 */
package com.telrilin.cqmini.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FieldSetupType;
import com.telrilin.cqmini.DataModels.database.ControlZoneModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.List;

public class FieldSetupControlZoneAdapter extends ArrayAdapter<ControlZoneModel> {

    public MainActivity mainActivity;
    private final List<ControlZoneModel> dataSet;
    /**
     * Fixed for the adapter's lifetime. Only LEVEL shows the percentage column; every other type
     * hides it.
     */
    private final FieldSetupType fieldSetupType;

    // View lookup cache
    private static class ViewHolder {
        TextView Cs_ZoneNo;
        TextView Cs_Mode;
        TextView Cs_RotateStart;
        TextView Cs_RotateEnd;
        TextView Cs_RollStart;
        TextView Cs_RollEnd;
        TextView Cs_TiltStart;
        TextView Cs_TiltEnd;
        TextView Cs_Percentage;

        ConstraintLayout controlZoneListviewRow;
    }


    /**
     * The context must be a MainActivity, or the cast throws ClassCastException.
     */
    public FieldSetupControlZoneAdapter(List<ControlZoneModel> data, Context context, FieldSetupType fieldSetupType) {
        super(context, R.layout.field_setup_control_zone_rows, data);
        this.mainActivity = ((MainActivity) context);
        this.dataSet = data;
        this.fieldSetupType = fieldSetupType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ControlZoneModel dataModel = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // Inflation and the ten lookups run only for new rows; recycled rows reuse the holder
        // saved in their tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.field_setup_control_zone_rows, parent, false);

            viewHolder.Cs_ZoneNo = (TextView) convertView.findViewById(R.id.Cs_ZoneNo);
            viewHolder.Cs_Mode = (TextView) convertView.findViewById(R.id.Cs_Mode);
            viewHolder.Cs_RotateStart = (TextView) convertView.findViewById(R.id.Cs_RotateStart);
            viewHolder.Cs_RotateEnd = (TextView) convertView.findViewById(R.id.Cs_RotateEnd);
            viewHolder.Cs_RollStart = (TextView) convertView.findViewById(R.id.Cs_RollStart);
            viewHolder.Cs_RollEnd = (TextView) convertView.findViewById(R.id.Cs_RollEnd);
            viewHolder.Cs_TiltStart = (TextView) convertView.findViewById(R.id.Cs_TiltStart);
            viewHolder.Cs_TiltEnd = (TextView) convertView.findViewById(R.id.Cs_TiltEnd);
            viewHolder.Cs_Percentage = (TextView) convertView.findViewById(R.id.Cs_Percentage);
            viewHolder.controlZoneListviewRow = (ConstraintLayout) convertView.findViewById(R.id.controlZoneListviewRow);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Even positions get X_LIGHT_GREY_STATIC and odd positions get XX_LIGHT_GREY_STATIC. Both
        // branches set a color because a reused row keeps its previous background.
        if (position % 2 == 0) {
            viewHolder.controlZoneListviewRow.setBackgroundColor(Colors.X_LIGHT_GREY_STATIC);

        } else {
            viewHolder.controlZoneListviewRow.setBackgroundColor(Colors.XX_LIGHT_GREY_STATIC);
        }

        // Numeric values are turned into strings first, because a plain int passed to setText
        // would be read as a string resource ID.
        viewHolder.Cs_ZoneNo.setText(String.valueOf(dataModel.getZoneNumber()));
        viewHolder.Cs_Mode.setText(dataModel.getMode());
        viewHolder.Cs_RotateStart.setText(String.valueOf(dataModel.getRotateStart()));
        viewHolder.Cs_RotateEnd.setText(String.valueOf(dataModel.getRotateEnd()));
        viewHolder.Cs_RollStart.setText(String.valueOf(dataModel.getRollStart()));
        viewHolder.Cs_RollEnd.setText(String.valueOf(dataModel.getRollEnd()));
        viewHolder.Cs_TiltStart.setText(String.valueOf(dataModel.getTiltStart()));
        viewHolder.Cs_TiltEnd.setText(String.valueOf(dataModel.getTiltEnd()));
        viewHolder.Cs_Percentage.setText(String.valueOf(dataModel.getPercentage()));

        // GONE takes the percentage view out of the layout entirely for non-level setups, while
        // VISIBLE shows it for LEVEL. The text is set above in both cases, so visibility alone
        // decides whether it appears.
        if(fieldSetupType == FieldSetupType.LEVEL){
            viewHolder.Cs_Percentage.setVisibility(View.VISIBLE);
        }else {
            viewHolder.Cs_Percentage.setVisibility(View.GONE);
        }


        return convertView;
    }
}
