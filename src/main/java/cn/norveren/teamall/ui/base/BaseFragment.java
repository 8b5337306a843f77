/*
 * Because onCreateView runs each time the view is rebuilt, initViews and requestData can run
 * several times for one fragment, while getBundle runs once per onCreate. The Unbinder from each
 * bind is kept until onDestroyView releases it.
 */
package cn.norveren.teamall.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

/**
 * The fragment counterpart of BaseActivity: getBundle reads the arguments, then the layout is
 * inflated and bound, initViews builds the views and requestData loads them.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when no arguments were set, so getBundle must accept null.
        getBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        requestData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding nulls the bound view fields once the view is gone; the null check and
            // reset keep a later destroy from unbinding twice.
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract void getBundle(Bundle bundle);

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    protected abstract void requestData();

    protected void initImmersionBar() {
        ImmersionBar.with(getActivity()).statusBarDarkFont(true, 0.8f).init();
    }
}
