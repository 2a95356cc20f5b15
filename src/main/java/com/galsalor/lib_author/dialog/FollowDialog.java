/*
 * Confirms or cancels a follow change for one author inside a dialog. Callers set the view model
 * owner and the author bean before init runs. init gets the AuthorFragmentViewModel scoped to that
 * owner, so it is the same instance the owner's screen uses. Cancel posts false to the refresh
 * flag and closes. Confirm flips the author's follow flag, sends the follow request with the new
 * value and closes.
 */
package com.galsalor.lib_author.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.dialog.BaseDialog;

public class FollowDialog extends BaseDialog {

    AuthorFragmentViewModel viewModel;
    private AuthorBean authorBean;
    /**
     * Must be non-null before init, because the ViewModelProvider is built from it.
     */
    ViewModelStoreOwner viewModelStoreOwner;

    public FollowDialog(@NonNull Context context) {
        super(context);
    }

    public void setViewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner) {
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    public void setAuthorBean(AuthorBean authorBean) {
        this.authorBean = authorBean;
    }

    @Override
    protected int getResId() {
        return R.layout.dialog_follow;
    }

    @Override
    protected void init() {
        viewModel = new ViewModelProvider(viewModelStoreOwner).get(AuthorFragmentViewModel.class);

        // Cancel leaves authorBean unchanged. Only the false value on the refresh flag reaches
        // observers.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改回原本的状态
                viewModel.getIsRefersh().setValue(false);
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改关注状态
                authorBean.setIsFocusOn(authorBean.getIsFocusOn() == 1 ? 0 : 1);

                //请求关注状态
                viewModel.requestFollow(authorBean.getId(),authorBean.getAuthorId(),authorBean.getIsFocusOn());
                // The request carries the flag after toggling; for example, 1 becomes 0 and 0 is
                // sent. The bean is changed in place, so the caller's object holds the new state
                // too.
                dismiss();
            }
        });
    }
}
