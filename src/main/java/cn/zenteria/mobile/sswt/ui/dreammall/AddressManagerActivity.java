/*
 * Lists the member's delivery addresses and lets the user add, edit, delete or pick one.
 * loadAddresses fetches the list with the login token, and AddressListAdapter shows it over
 * addressList. The adapter's selected position decides which address the update, delete and
 * confirm buttons act on. Adding and editing open AddressInsertActivity under request code 272,
 * and a RESULT_OK return reloads the list. Confirm hands the chosen address back to the caller and
 * finishes.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.AddressInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.AddressListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * <p>标题: 配送地址的管理</p>
 *
 */
public class AddressManagerActivity extends SswtBaseActivity
{
	// 配送地址数据列表
	List<AddressInfo> addressList;

	// 显示配送地址的控件
	ListView addressListView;
	// 配送地址列表适配器
	AddressListAdapter addressAdapter;

	/**
	 * A static forwarder to loadAddresses.
	 */
	static void callLoadAddresses( AddressManagerActivity activity,
			boolean refresh )
	{
		activity.loadAddresses(refresh);
	}

	/**
	 * 删除配送地址信息
	 * 
	 */
	private void deleteAddress( String memberDlvAddressId )
	{
		// Sends only the address id. The response type comes from AddressOperationType, and the
		// outcome goes to AddressDeleteCallback.
		showProgressDialog(false);

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("memberDlvAddressId",
				memberDlvAddressId));

		Type type = new AddressOperationType(this).getType();

		HttpClient.getInstance(this).request(this,
				"http://api.mall.example/mserver/memberDlvAddressDel.bdo", params, type,
				new AddressDeleteCallback(this));
	}

	/**
	 * 加载配送地址数据
	 * 
	 */
	void loadAddresses( boolean refresh )
	{
		// The refresh flag is only passed through to AddressListCallback; the login token is the
		// request's sole parameter.
		showProgressDialog(false);

		String loginToken = AccountApi.getMemberInfo(this).getLoginToken();

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		Type type = new AddressListType(this).getType();

		HttpClient.getInstance(this).request(this,
				"http://api.mall.example/mserver/findmemberDlvAddressByMemberId.bdo", params, type,
				new AddressListCallback(this, refresh));
	}

	/************************************************* 以下是覆盖父类方法的实现 ****************************************************/

	@Override
	protected void initViews()
	{
		setContentView(R.layout.activity_address_manager);
	}

	@Override
	protected void initData()
	{
		super.initData();

		addressListView = (ListView) findViewById(R.id.consignee_address_listView);

	}

	@Override
	protected void initListeners()
	{
		// All four buttons route to onClick below, and list item taps go to
		// AddressItemClickListener.
		super.initListeners();
		// 使用该类实现的点击事件
		this.findViewById(R.id.consignee_address_confirm_button)
				.setOnClickListener(this);
		// 更改配送地址
		this.findViewById(R.id.consignee_address_update_button)
				.setOnClickListener(this);
		// 删除已有配送地址信息
		this.findViewById(R.id.consignee_address_delete_button)
				.setOnClickListener(this);
		// 添加配送地址信息
		this.findViewById(R.id.consignee_address_insert_button)
				.setOnClickListener(this);
		// 单击配送地址选择事件
		addressListView
				.setOnItemClickListener(new AddressItemClickListener(this));
	}

	@Override
	protected void initContent()
	{
		super.initContent();
		// 标题栏
		setTitleText(getString(R.string.order_address_manage));
		// 隐藏标题栏logo
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		// 地址列表
		addressList = new ArrayList<AddressInfo>();
		// The adapter is built over addressList, which starts empty, before the first load.
		addressAdapter = new AddressListAdapter(this, addressList);
		addressListView.setAdapter(addressAdapter);
		// 加载配送地址信息
		loadAddresses(false);
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 272 is the request code both the add and the edit launches use, so either one returning
		// with RESULT_OK and data reloads the list. The tag extra, false if absent, becomes the
		// refresh flag; a cancel or missing data leaves the list as it is.
		if (requestCode == 272)
		{
			if (resultCode == RESULT_OK && data != null)
			{
				boolean tag = data.getBooleanExtra("tag", false);
				// 加载配送地址
				this.loadAddresses(tag);
			}
		}
	}

	@Override
	public void onClick( View v )
	{
		switch (v.getId())
		{
		// 点击添加新的配送地址
		case R.id.consignee_address_insert_button:
		{
			Intent intent = new Intent();
			intent.setClass(this, AddressInsertActivity.class);
			startActivityForResult(intent, 272);
		}
			break;
		// 点击更改配送地址按钮
		case R.id.consignee_address_update_button:
		{
			// The empty-list check applies only when addressList exists; a null list skips it and
			// falls through to the selection check.
			if (addressList != null && addressList.size() < 1)
			{
				Toast.makeText(this, "请先新增配送地址！", Toast.LENGTH_SHORT).show();
				break;
			}
			// A selected position at or beyond getCount counts as nothing selected. With 3
			// addresses, position 3 shows the pick-an-address toast, while positions 0 to 2
			// proceed.
			if (addressAdapter.getSelectedPosition() < addressAdapter
					.getCount())
			{
				// 首先取得选中的数据
				AddressInfo selectedAddress = (AddressInfo) addressAdapter
						.getItem(addressAdapter.getSelectedPosition());
				if (selectedAddress != null)
				{
					// Editing passes the chosen address as address_info, which puts
					// AddressInsertActivity into edit mode.
					Intent intent = new Intent();
					intent.setClass(this, AddressInsertActivity.class);
					// 传递 AddressInfo 对象给 AddressInsertActivity
					intent.putExtra("address_info", selectedAddress);
					startActivityForResult(intent, 272);
				}
			}
			else
			{
				// 用户没有选中要操作的配送地址
				Toast.makeText(this, "请选择要操作的地址", Toast.LENGTH_SHORT).show();
			}
		}
			break;
		// 点击删除按钮
		case R.id.consignee_address_delete_button:
		{
			if (addressList != null && addressList.size() < 1)
			{
				Toast.makeText(this, "请先新增配送地址！", Toast.LENGTH_SHORT).show();
				break;
			}
			if (addressAdapter.getSelectedPosition() < addressAdapter
					.getCount())
			{
				// Deletion goes straight to the server with the address id, with no confirmation
				// step.
				AddressInfo selectedAddress = (AddressInfo) addressAdapter
						.getItem(addressAdapter.getSelectedPosition());
				if (selectedAddress != null)
				{
					// 删除选中的配送地址
					this.deleteAddress(selectedAddress.getId());
				}
			}
			else
			{
				// 用户没有选中要删除的配送地址
				Toast.makeText(this, "请选择要操作的地址", Toast.LENGTH_SHORT).show();
			}
		}
			break;
		// 点击配送地址提交点击的地址信息
		case R.id.consignee_address_confirm_button:
		{
			if (addressList != null && addressList.size() < 1)
			{
				Toast.makeText(this, "请先新增配送地址！", Toast.LENGTH_SHORT).show();
				break;
			}
			if (addressAdapter.getSelectedPosition() < addressAdapter
					.getCount())
			{
				AddressInfo selectedAddress = (AddressInfo) addressAdapter
						.getItem(addressAdapter.getSelectedPosition());
				if (selectedAddress != null)
				{
					// 将选择的地址返回给调用方
					Intent intent = new Intent();
					// The chosen address is returned under address_info with RESULT_OK, and the
					// screen closes.
					intent.putExtra("address_info", selectedAddress);
					// 成功
					this.setResult(RESULT_OK, intent);
					finish();
				}
			}
			else
			{
				// 用户没有选中要操作的配送地址
				Toast.makeText(this, "请选择要操作的地址", Toast.LENGTH_SHORT).show();
			}
		}
			break;
		default:
			// Clicks on any other view go to the base class.
			super.onClick(v);
			break;

		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

}
