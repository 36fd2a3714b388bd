/*
 * Two empty marker interfaces; GuessULikeItemViewModel takes an ItemListener.
 */
package com.dorrefen.foreoasianapp.shop.guessulike;

public interface GuessULikeListeners {
    interface Callback {
    }

    interface ItemListener {
    }
}
