package com.dorrefen.foreoasianapp.listener;

/**
 * A mode of the LUNA 3 menu was tapped; position is its index.
 */
public interface Luna3MenuOnCluckListener {

    void onClick(int position);
}
