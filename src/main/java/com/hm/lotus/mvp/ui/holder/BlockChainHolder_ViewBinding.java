/*
 * Binds mIvBlockChain to the ImageView iv_blockchain in the row, throwing if it is absent or of
 * another type.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class BlockChainHolder_ViewBinding implements Unbinder {
  private BlockChainHolder target;

  public BlockChainHolder_ViewBinding(BlockChainHolder target, View source) {
    this.target = target;

    target.mIvBlockChain = Utils.findRequiredViewAsType(source, R.id.iv_blockchain, "field 'mIvBlockChain'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlockChainHolder target = this.target;
    // unbind may run once; after it target is null and a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlockChain = null;
  }
}
