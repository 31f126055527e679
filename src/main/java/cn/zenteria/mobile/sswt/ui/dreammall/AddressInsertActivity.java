/*
 * Lets the user create or edit a delivery address. Name, street address, phone and postal code are
 * typed into fields, and province, city and district are picked from three linked wheels. The
 * wheels are filled from locally stored division categories queried by parent code. Each level's
 * adapter is rebuilt from the current item of the level above, so updates run province, then city,
 * then district. initContent picks the mode from the address_info intent extra and restores the
 * wheels; saveAddress validates the fields and submitAddress posts them to the add or update
 * endpoint.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.AddressInfo;
import cn.zenteria.mobile.sswt.model.CategoryInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.CategoryWheelAdapter;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.OnWheelChangedListener;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.OnWheelScrollListener;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.WheelView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>标题:添加收货人地址</p>
 *
 */
public class AddressInsertActivity extends SswtBaseActivity
{
	// 显示区域信息
	TextView locationText;


	// 地址信息
	private EditText consigneeNameEdit;
	private EditText consigneeAddressEdit;
	private EditText consigneePhoneEdit;
	private EditText consigneeZipEdit;

	// 选中的省、市、区信息
	CategoryInfo cityCategory;
	/**
	 * These hold the current province, city and district picks. Each update method refreshes them
	 * from its wheel, and saveAddress sends their codes and names.
	 */
	CategoryInfo provinceCategory;
	CategoryInfo districtCategory;

	/**
	 * Set to true when no complete stored location could be restored and the wheels fall back to
	 * the first province.
	 */
	boolean locationRequired = false;

	private WheelView cityWheel;
	private WheelView provinceWheel;
	private WheelView districtWheel;

	boolean pendingFlag = false;

	View wheelLayout;

	OnWheelScrollListener provinceScrollListener = new AddressWheelChangedListener(
			this);

	/**
	 * The address being edited, taken from the address_info extra; it is null when adding a new
	 * one.
	 */
	AddressInfo editingAddress;

	/**
	 * When true, submitAddress uses the update endpoint with memberDlvAddressId instead of the add
	 * endpoint with the login token.
	 */
	boolean editMode;

	/**
	 * 获取索引，找不到时返回数组长度
	 * 
	 */
	private int indexOfCategory( CategoryInfo[] cateInfoArrays, String code )
	{
		// Counts entries until one's code matches. For codes [A, B, C], code B returns 1, while an
		// absent code Z runs off the end and returns 3, the length, which restoreLocation treats
		// as not found. A null code never matches and also returns the length.
		int index = 0;
		// 找出编码所在的位置
		for (int i = 0, len = cateInfoArrays.length; i < len
				&& !cateInfoArrays[i].getCategoryCode().equals(code); i++)
		{
			index++;
		}
		return index;
	}

	/**
	 * 根据区域阶位编码更新区域滑轮
	 * 
	 */
	void updateDistrictWheel( int districtIndex )
	{
		// Reads the city wheel's current item, so the city wheel must already be positioned before
		// this runs. The districts listed are the children of that city's code.
		int index = cityWheel.getCurrentItem();
		cityCategory = ((CategoryWheelAdapter) cityWheel.getViewAdapter())
				.getCategory(index);
		CategoryInfo[] categories = queryCityCategories(cityCategory
				.getCategoryCode());
		CategoryWheelAdapter adapter = new CategoryWheelAdapter(
				AddressInsertActivity.this, categories);
		adapter.setTextSize(18);
		districtWheel.setViewAdapter(adapter);
		districtWheel.setVisibleItems(3);
		// districtIndex must be a valid position in the newly loaded district list.
		districtCategory = adapter.getCategory(districtIndex);
		districtWheel.setCurrentItem(districtIndex);
		districtWheel.addChangingListener(new StreetWheelListener(this));
		// The label joins the province, city and district names with no separator, so
		// provinceCategory must already be set by the province step.
		String location = new StringBuilder(String.valueOf(provinceCategory.getName()))
				.append(cityCategory.getName())
				.append(districtCategory.getName()).toString();
		locationText.setText(location);
	}

	/**
	 * 更新此省下的城市
	 * 
	 */
	void updateCityWheel( int cityIndex, int districtIndex )
	{
		// Rebuilds the city wheel from the province wheel's current item and positions it at
		// cityIndex. Only then does it refresh the districts, because updateDistrictWheel reads
		// the city wheel's current item.
		int index = provinceWheel.getCurrentItem();
		provinceCategory = ((CategoryWheelAdapter) provinceWheel
				.getViewAdapter()).getCategory(index);
		CategoryInfo[] categories = queryCityCategories(provinceCategory
				.getCategoryCode());
		CategoryWheelAdapter adapter = new CategoryWheelAdapter(
				AddressInsertActivity.this, categories);
		adapter.setTextSize(18);
		cityWheel.setViewAdapter(adapter);
		cityWheel.setVisibleItems(3);
		cityCategory = adapter.getCategory(cityIndex);
		cityWheel.setCurrentItem(cityIndex);
		// 更新区域填充值
		updateDistrictWheel(districtIndex);
		cityWheel.addChangingListener(new CityWheelListener(AddressInsertActivity.this));
	}

	/**
	 * A static forwarder that takes the activity explicitly; callUpdateCityWheel below does the
	 * same for updateCityWheel.
	 */
	static void callUpdateDistrictWheel( AddressInsertActivity activity,
			int districtIndex )
	{
		activity.updateDistrictWheel(districtIndex);
	}

	static void callUpdateCityWheel( AddressInsertActivity activity,
			int cityIndex, int districtIndex )
	{
		activity.updateCityWheel(cityIndex, districtIndex);
	}


	/**
	 * 地区更新监听
	 */
	OnWheelChangedListener provinceChangeListener = new AreaWheelListener(
			this);

	/**
	 * 还原区域信息
	 * 
	 */
	private void restoreLocation( String province, String city, String area )
	{
		CategoryInfo[] provinceArrays = queryProvinceCategories();
		// Any missing code means there is nothing to restore, so the wheels start at the first
		// province and locationRequired is set.
		if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)
				|| TextUtils.isEmpty(area))
		{
			this.locationRequired = true;
			updateProvinceWheel(provinceArrays, 0);
		}
		else
		{
			// Each level is looked up under its parent's code: cities under the province code,
			// districts under the city code.
			int provinceIndex = indexOfCategory(provinceArrays, province);
			CategoryInfo[] cityArrray = queryCityCategories(province);
			int cityIndex = indexOfCategory(cityArrray, city);
			CategoryInfo[] districtArray = queryDistrictCategories(city);
			int districtIndex = indexOfCategory(districtArray, area);
			// indexOfCategory returns the array length when a code is absent. Any level missing
			// from the stored categories therefore falls back to the first province, as in the
			// empty case.
			if (provinceIndex == provinceArrays.length || cityIndex == cityArrray.length
					|| districtIndex == districtArray.length)
			{
				this.locationRequired = true;
				updateProvinceWheel(provinceArrays, 0);
				return;
			}
			String address = new StringBuilder(
					String.valueOf(provinceArrays[provinceIndex].getName()))
					.append(cityArrray[cityIndex].getName())
					.append(districtArray[districtIndex].getName()).toString();
			locationText.setText(address);
			// The province wheel is positioned first because updateCityWheel reads its current
			// item to find the cities.
			updateProvinceWheel(provinceArrays, provinceIndex);
			updateCityWheel(cityIndex, districtIndex);
		}
	}

	/**
	 * 提交收货地址
	 * 
	 */
	private void submitAddress( String token, String addressId, String name,
			String address, String provinceCode, String provinceName,
			String mobile, String zipCode, String phone, String defaultFlag,
			String cityCode, String cityName, String districtCode,
			String districtName )
	{
		showProgressDialog(false);

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		String url;
		// Editing sends the existing address id to the update endpoint, while adding sends the
		// login token to the add endpoint, so each request carries only one of the two.
		if (editMode)
		{
			url = "https://api.mall.example/mserver/memberDlvAddressUpdate.bdo";
			params.add(new BasicNameValuePair("memberDlvAddressId", addressId));
		}
		else
		{
			url = "https://api.mall.example/mserver/memberDlvAddressAdd.bdo";
			params.add(new BasicNameValuePair("loginToken", token));
		}
		// 添加收件人信息
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("address", address));
		params.add(new BasicNameValuePair("proviceCode", provinceCode));
		params.add(new BasicNameValuePair("proviceName", provinceName));
		params.add(new BasicNameValuePair("mobileNumber", mobile));
		// 添加邮编
		params.add(new BasicNameValuePair("zipcode", zipCode));
		// 添加电话
		params.add(new BasicNameValuePair("contactNumber", phone));
		params.add(new BasicNameValuePair("defaultChecked", defaultFlag));
		params.add(new BasicNameValuePair("cityCode", cityCode));
		params.add(new BasicNameValuePair("cityName", cityName));
		params.add(new BasicNameValuePair("districtCode", districtCode));
		params.add(new BasicNameValuePair("districtName", districtName));

		// The response type comes from AddressEntityType, and the result goes to
		// AddressSaveCallback.
		Type type = new AddressEntityType(this).getType();
		HttpClient.getInstance(this).request(this, url, params, type,
				new AddressSaveCallback(this));
	}

	/**
	 * 更新省滑轮信息
	 * 
	 */
	private void updateProvinceWheel( CategoryInfo[] categories,
			int provinceIndex )
	{
		// Replaces the province adapter, selects provinceIndex and stores that category as
		// provinceCategory, then attaches the change and scroll listeners. Text size 18 and three
		// visible rows match the city and district wheels.
		CategoryWheelAdapter adapter = new CategoryWheelAdapter(
				AddressInsertActivity.this, categories);
		adapter.setTextSize(18);
		provinceWheel.setViewAdapter(adapter);
		provinceWheel.setVisibleItems(3);
		provinceCategory = adapter.getCategory(provinceIndex);
		provinceWheel.setCurrentItem(provinceIndex);
		provinceWheel.addChangingListener(provinceChangeListener);
		provinceWheel.addScrollingListener(provinceScrollListener);
	}

	/**
	 * 根据父节点编码查询城市信息列表
	 * 
	 */
	private CategoryInfo[] queryCityCategories( String provinceCode )
	{
		List<CategoryInfo> categories = queryCategoriesByParent(provinceCode);
		return categories.toArray(new CategoryInfo[categories.size()]);
	}

	/**
	 * 根据父节点编码查询区滑轮信息列表
	 * 
	 */
	private CategoryInfo[] queryDistrictCategories( String cityCode )
	{
		List<CategoryInfo> categories = queryCategoriesByParent(cityCode);
		return categories.toArray(new CategoryInfo[categories.size()]);
	}

	/**
	 * 根据父节点编码查询区域信息列表
	 * 
	 */
	private List<CategoryInfo> queryCategoriesByParent( String parentCode )
	{
		// A null parent becomes the empty code, which is the code top-level provinces are queried
		// under, so a missing code yields the province list.
		if (parentCode == null)
		{
			parentCode = "";
		}
		DBHelper dbHelper = DBHelper.getInstance();
		// Only rows in the CATALOG_DIVISION catalog are returned, ordered by sortOrder ascending.
		// That order fixes the wheel positions and the indexes restoreLocation computes.
		List<CategoryInfo> categories = dbHelper.query(CategoryInfo.class,
				"parentCategoryCode=? AND catalogCode=?", new String[] {
						parentCode, "CATALOG_DIVISION" }, "sortOrder ASC");
		return categories;
	}

	private CategoryInfo[] queryProvinceCategories()
	{
		// Provinces are the division categories whose parent code is empty.
		List<CategoryInfo> categories = queryCategoriesByParent("");
		return categories.toArray(new CategoryInfo[categories.size()]);
	}

	// 添加用户配送地址
	private void saveAddress()
	{
		// 获得登录用户的令牌
		String loginToken = AccountApi.getMemberInfo(this).getLoginToken();
		// 获得收货人信息
		String consigneeRealName = consigneeNameEdit.getText().toString();
		// Fields are checked in the order name, address, postal code, phone, then phone length,
		// and only the first failure is reported as a toast.
		String consigneeRealAddress = consigneeAddressEdit.getText().toString();
		String consigneePhone = consigneePhoneEdit.getText().toString();
		String consigneeZipCode = consigneeZipEdit.getText().toString();

		// 收货人姓名不能为空
		if (TextUtils.isEmpty(consigneeRealName))
		{
			Toast.makeText(this, "收货人姓名不能为空", Toast.LENGTH_SHORT).show();
			// 收货人的具体地址不能为空
		}
		else if (TextUtils.isEmpty(consigneeRealAddress))
		{
			Toast.makeText(this, "收货人地址不能为空", Toast.LENGTH_SHORT).show();
			// 收货人的邮编不能为空
		}
		else if (TextUtils.isEmpty(consigneeZipCode))
		{
			Toast.makeText(this, "收货人邮编不能为空", Toast.LENGTH_SHORT).show();
			// 收货人的联系电话不能为空
		}
		else if (TextUtils.isEmpty(consigneePhone))
		{
			Toast.makeText(this, "收货人联系电话不能为空", Toast.LENGTH_SHORT).show();
			// 收货人的联系电话不正确
		}
		else if (consigneePhone.length() < 11)
		{
			// Only the length is checked: a 10-character phone is rejected here, while 11 or more
			// characters pass.
			Toast.makeText(this, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// 如果上述信息检测通过，则向服务器请求数据
			// 如果其中任何一个有输入焦点，清除收件人输入焦点
			KeyboardUtils.hideKeyboard(consigneeNameEdit);
			// 清除收货人配送详细地址输入焦点
			KeyboardUtils.hideKeyboard(consigneeAddressEdit);
			// 清除收货人电话号码焦点
			KeyboardUtils.hideKeyboard(consigneePhoneEdit);
			// 清除收货人邮编焦点
			KeyboardUtils.hideKeyboard(consigneeZipEdit);
			// Within this class, cityCategory is set only by updateCityWheel and
			// updateDistrictWheel. The fallback in restoreLocation positions just the province
			// wheel, so right after that fallback this branch shows the pick-a-location toast
			// instead of submitting.
			if (cityCategory != null)
			{
				String consigneeRealCityCode = cityCategory.getCategoryCode();
				String consigneeRealCityName = cityCategory.getName();
				String consigneeRealDistrict = districtCategory
						.getCategoryCode();
				String consigneeRealAreaName = districtCategory.getName();
				// 根据编码查找省名称
				String consigneeRealPorvinceCode = provinceCategory
						.getCategoryCode();
				String consigneeRealProvinceName = provinceCategory.getName();

				// The phone field goes out as the mobile number, contactNumber is null and
				// defaultChecked is always false. The address id is null when adding.
				submitAddress(loginToken, editingAddress == null ? null : editingAddress.getId(),
						consigneeRealName, consigneeRealAddress,
						consigneeRealPorvinceCode, consigneeRealProvinceName,
						consigneePhone, consigneeZipCode, null, "false",
						consigneeRealCityCode, consigneeRealCityName,
						consigneeRealDistrict, consigneeRealAreaName);
			}
			else
			{
				Toast.makeText(this, "请选择地址信息！", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/************************************************* 以下是覆盖父类方法的实现 ****************************************************/

	@Override
	protected void initViews()
	{
		// 初始化布局
		setContentView(R.layout.activity_address_insert);
	}

	@Override
	protected void initData()
	{
		super.initData();
		// 如果是添加收货人的地址，隐藏公用头部信息的 logo图标
		leftLogoButton.setVisibility(View.GONE);
		// 如果是添加收货人的地址，显示顶部的返回按钮
		leftButton.setVisibility(View.VISIBLE);

		wheelLayout = this.findViewById(R.id.consignee_location_wheel_layout);
		// 显示区域信息滑轮
		cityWheel = (WheelView) this.findViewById(R.id.consignee_location_city_wheelView);
		provinceWheel = (WheelView) this.findViewById(R.id.consignee_location_province_wheelView);
		districtWheel = (WheelView) this.findViewById(R.id.consignee_location_district_wheelView);
		// 填写收货人信息的输入框
		// 收货人名称
		consigneeNameEdit = (EditText) this.findViewById(R.id.consignee_name_edit);
		consigneeAddressEdit = (EditText) this.findViewById(R.id.consignee_address_edit);
		consigneePhoneEdit = (EditText) this.findViewById(R.id.consignee_phone_edit);
		// 收货人邮编
		consigneeZipEdit = (EditText) this.findViewById(R.id.consignee_zip_code_edit);
		locationText = (TextView) this.findViewById(R.id.consignee_location_textView);
	}

	@Override
	protected void initListeners()
	{
		// Both the location label and the save button route to this activity's onClick.
		super.initListeners();
		// 为选择地址区域添加点击事件监听
		this.findViewById(R.id.consignee_location_textView).setOnClickListener(
				this);
		// 为保存按钮添加点击事件监听
		this.findViewById(R.id.consignee_location_save_btn).setOnClickListener(
				this);
	}

	@Override
	protected void initContent()
	{
		super.initContent();

		// 获得由前一个界面传来的当前 AddressInfo 实例
		editingAddress = (AddressInfo) this.getIntent().getSerializableExtra(
				"address_info");

		// The address_info extra decides the mode. Without it, a new address is added and the
		// wheels start at their defaults; with it, the address is edited and its fields and
		// location are restored.
		if (editingAddress == null)
		{
			editMode = false;
			// 标题编辑
			setTitleText(getString(R.string.consignee_address_insert));
			if (editingAddress == null)
			{
				restoreLocation(null, null, null);
			}
		}
		else
		{
			// The phone field is filled from the mobile number, matching how saveAddress sends it
			// back as mobileNumber.
			editMode = true;
			// 标题编辑
			setTitleText(getString(R.string.consignee_address_update));
			// 收货人名称
			consigneeNameEdit.setText(editingAddress.getName());
			// 收货人具体地址
			consigneeAddressEdit.setText(editingAddress.getAddress());
			// 收货人手机编号
			consigneePhoneEdit.setText(editingAddress.getMobileNumber());
			// 收货人邮编
			consigneeZipEdit.setText(editingAddress.getZipcode());
			// 还原省、市、区信息
			this.restoreLocation(editingAddress.getProviceCode(),
					editingAddress.getCityCode(),
					editingAddress.getDistrictCode());
		}
		// The wheel layout is shown in both modes once the wheels are filled.
		wheelLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick( View v )
	{
		// super.onClick runs first for every click, before this screen's own cases.
		super.onClick(v);
		switch (v.getId())
		{
		// 点击选择地址区域事件监听
		case R.id.consignee_location_textView:
			// 清除输入焦点，隐藏键盘
			KeyboardUtils.hideKeyboard(v);
			break;
		// 点击保存按钮事件响应
		case R.id.consignee_location_save_btn:
			// 首先判断数据是否正确填写
			saveAddress();
			break;
		}
	}

}
