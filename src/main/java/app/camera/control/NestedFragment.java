/*
 * Base fragment for screens that hold child fragments, built on the child fragment manager. A
 * child is placed by replacing whatever occupies a container view, and it is removed by container
 * id or by tag. Every transaction is committed with commitAllowingStateLoss. These calls therefore
 * do not throw after the instance state is saved, but a change made then can be lost when the
 * state is restored.
 */
package app.camera.control;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 页面内可放内嵌Fragment，放置子视图的基类
 */
public class NestedFragment extends Fragment {

    /**
     * Removes whichever child currently sits in that container. An empty container is a no-op.
     */
    public void removeChildFragmentById(int id) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment childFragment = childFragmentManager.findFragmentById(id);
        if(childFragment != null) {
            childFragmentManager.beginTransaction()
                    .remove(childFragment)
                    .commitAllowingStateLoss();
        }
    }

    public void removeChildFragmentByTag(String tag) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment childFragment = childFragmentManager.findFragmentByTag(tag);
        if(childFragment != null) {
            childFragmentManager.beginTransaction()
                    .remove(childFragment)
                    .commitAllowingStateLoss();
        }
    }

    public void addChildFragment(@IdRes int containerViewId, Fragment childFragment) {
        // Uses the child's simple class name as the tag. Two children of the same class added this
        // way share a tag, and a lookup by that tag finds only one of them.
        addChildFragmentWithTag(
                containerViewId,
                childFragment,
                childFragment.getClass().getSimpleName());
    }

    public void addChildFragmentWithTag(@IdRes int containerViewId, Fragment childFragment,
                                           String tag) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace first removes every child already added to this container, so each container
        // holds one child placed this way.
        transaction.replace(containerViewId,
                childFragment,
                tag);
        transaction.commitAllowingStateLoss();
    }
}
