package com.dorrefen.foreoasianapp.fragment.backhand;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Offers the back key to the fragments of an activity, the last added first, before the activity
 * handles it.
 */
public class BackHandlerHelper {

    /**
     * @return true when a fragment took the back key
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (isFragmentBackHandled(fragments.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A visible FragmentBackHandler is asked first; its own child fragments come next.
     */
    public static boolean isFragmentBackHandled(Fragment fragment) {
        return fragment != null
                && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && (fragment instanceof FragmentBackHandler
                && ((FragmentBackHandler) fragment).disposalBackPressed()
                || handleBackPress(fragment.getChildFragmentManager()));
    }
}
