/*
 * Keeps BankCardBoundFragment's checkbox background, selected bank name and selected flag in step
 * with the checkbox state.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.widget.CompoundButton;

import cn.zenteria.mobile.sswt.R;

class BankCardCheckListener implements CompoundButton.OnCheckedChangeListener
{
  final BankCardBoundFragment fragment;

  BankCardCheckListener(BankCardBoundFragment bankcardboundfragment)
  {
    this.fragment = bankcardboundfragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
  {
    // Checked shows the checked background, stores the bank name and allows confirm. Unchecked
    // reverses all three, so a stale name is never sent.
    if(flag)
    {
      this.fragment.bandChinaBankCheck.setBackgroundResource(R.drawable.checked_bg);
      this.fragment.boundBankCard = "中国银行";
      this.fragment.bankSelected = true;
    } else
    {
      this.fragment.bandChinaBankCheck.setBackgroundResource(R.drawable.unchecked_bg);
      this.fragment.boundBankCard = "";
      this.fragment.bankSelected = false;
    }
  }
}
