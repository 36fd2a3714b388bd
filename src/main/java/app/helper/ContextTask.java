package app.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 这个任务类，防止因为 Activity/Fragment 结束，导致的空指针。<p/>
 * 如果该任务运行中，需要用到 Context，请使用 resolveContext 方法<p/>
 */
public abstract class ContextTask implements Runnable {
    private final boolean fromActivity;
    private Activity activity;
    private Fragment fragment;
    private Context context;

    public ContextTask(Activity activity) {
        this.activity = activity;
        fromActivity = true;
    }

    public ContextTask(Fragment fragment) {
        this.fragment = fragment;
        fromActivity = false;
    }

    /**
     * Caches the first non-null Context. A null result from an unattached Fragment is retried on
     * the next call.
     */
    protected Context resolveContext() {
        if (context != null) {
            return context;
        }

        if (fromActivity) {
            context = activity;
        } else {
            context = fragment.getActivity();
        }

        return context;
    }

    @Override
    public final void run() {
        // Returns without calling execute if the Activity is finishing or the Fragment is no
        // longer added (a detached Fragment is never added).
        if (fromActivity) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
        } else {
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
        }

        execute(resolveContext());
    }

    /**
     * @param context If ContextTask init with Activity, context is instance of Activity; If ContextTask init with Fragment, context is instance of Activity too.
     */
    protected abstract void execute(Context context);
}
