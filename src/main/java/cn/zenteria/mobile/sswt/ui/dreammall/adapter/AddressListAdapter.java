/*
 * List adapter that shows addresses as rows with a radio button, where one row index stored in the
 * adapter decides which radio is checked. getView reuses rows through a RadioViewHolder kept in
 * the view tag, fills in the name, mobile number and address, and binds a RadioClickListener with
 * the current position on every call.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.AddressInfo;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {
	private Context context;
	private List<AddressInfo> addresses;
    /**
     * Starts at 0, so the first row shows as checked until another index is set.
     */
    int selectedPosition=0;
	public AddressListAdapter(Context context, List<AddressInfo> addresses) {
		this.addresses = addresses;
		this.context = context;

	}
	public int getSelectedPosition() {
		return selectedPosition;
	}
	/**
	 * Only stores the index; the radios change once notifyDataSetChanged makes getView run again.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int arg0) {
		return addresses.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressInfo address = (AddressInfo) getItem(position);
		View view = convertView;
		RadioViewHolder vh;
		if (view == null) {
			vh = new RadioViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.address_list_item, null);

			if (view != null) {
				vh.radioButton = (RadioButton) view.findViewById(R.id.address_item_radio_check);
				vh.subtitleText = (TextView) view.findViewById(R.id.consignee_address_textView);
				vh.titleText = (TextView) view.findViewById(R.id.consignee_name_textView);
				vh.detailText = (TextView) view.findViewById(R.id.consignee_phone_textView);
				view.setTag(vh);
			}
		} else {
			vh = (RadioViewHolder) view.getTag();

		}
		if (address != null) {

				vh.titleText.setText(address.getName());// 收货人名称				
				vh.detailText.setText(address.getMobileNumber());//号码
				vh.subtitleText.setText(address.getAddress());//地址
		}
		// Rebound on each call because a recycled row may now show a different position.
		vh.radioButton.setOnClickListener(new RadioClickListener(this, position));

        // Both branches set the state, so a recycled row never keeps the check of its previous
        // position.
        if(selectedPosition == position){
        	vh.radioButton.setChecked(true);
        }else{
        	vh.radioButton.setChecked(false);
        }

		return view;
	}

}
