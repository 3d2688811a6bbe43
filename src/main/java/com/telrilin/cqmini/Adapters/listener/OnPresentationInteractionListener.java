package com.telrilin.cqmini.Adapters.listener;

import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.DataModels.PresentationParameterType;

/**
 * Interface which is used to send events to parent Activity.
 */
public interface OnPresentationInteractionListener {
    /**
     * Fires when presentation data has got modified.
     *
     * @param newData contains new information
     */
    public void onPresentationDataUpdated(PresentationUiData newData);

    /**
     * Fires when a presentation parameter item was clicked
     *
     * @param data is {@link PresentationUiData} where event should be done on
     * @param parameterType is the clicked parameter
     */
    public void onPresentationParamItemClick(PresentationUiData data, PresentationParameterType parameterType);

    /**
     * Fires when delete icon was pressed in presentation menu
     *
     * @param data is {@link PresentationUiData} where event should be done on
     */
    public void onDeletePresentationClick(PresentationUiData data);

    /**
     * Fires when fire icon was pressed in presentation menu
     *
     * @param data is {@link PresentationUiData} where event should be done on
     */
    public void onFireClick(PresentationUiData data);

    /**
     * Fires when move icon was pressed in presentation menu
     *
     * @param data is {@link PresentationUiData} where event should be done on
     */
    public void onMoveClick(PresentationUiData data);

    /**
     * Fires when fire and move icon was pressed in presentation menu
     *
     * @param data is {@link PresentationUiData} where event should be done on
     */
    public void onBothClick(PresentationUiData data);
}
