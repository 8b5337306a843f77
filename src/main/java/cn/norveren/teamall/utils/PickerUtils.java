/*
 * Builds option pickers from the pickerview library with one shared style and fills them with
 * data. It offers a three-level area picker, single-column string or object pickers and a
 * two-column picker. Every show method calls initBuilder, which puts a fresh builder in a static
 * field. The method then overrides the labels and selection and stores the built view in the
 * static pvArea, replacing any earlier one. The caller gets the view back, but nothing here
 * displays it. Selections come back through the given OnOptionsSelectListener.
 */
package cn.norveren.teamall.utils;

import android.content.Context;
import android.graphics.Color;

import cn.norveren.teamall.bean.AreaInfo;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class PickerUtils<T> {

	/**
	 * Holds only the most recently built picker; each show method overwrites it.
	 */
	private static OptionsPickerView pvArea;
	private static TimePickerView pvTime;
	private static OptionsPickerBuilder optionsPickerBuilder;

	/**
	 * Applies the shared look: title, submit and cancel texts, text sizes and colors, no column
	 * wrapping around, the first entries preselected, and dismissal by tapping outside.
	 */
	private static OptionsPickerBuilder initBuilder( Context context, String title, String submit, String cancel, OnOptionsSelectListener listener) {
		optionsPickerBuilder = new OptionsPickerBuilder(context, listener);
		optionsPickerBuilder.setSubmitText(submit).setCancelText(cancel).setTitleText(title)
				.setSubCalSize(18).setTitleSize(20).setTitleColor(Color.BLACK).setSubmitColor(Color.BLUE)
				.setCancelColor(Color.BLUE).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
				.setContentTextSize(20).setLineSpacingMultiplier(2.0F)
				.isCenterLabel(false).setCyclic(false, false, false)
				.setSelectOptions(0, 0, 0).setOutSideCancelable(true)
				.isDialog(false).isRestoreItem(true);
		return optionsPickerBuilder;
	}
	public static OptionsPickerView showSelectAreaPicker(Context activity, List<AreaInfo> listDatas, OnOptionsSelectListener optionsSelectListener)
	{
		pvArea = initBuilder(activity, "区域选择", "确定", "取消", optionsSelectListener)
				.setLabels("","","")
				.isCenterLabel(false)
				.setCyclic(false, false, false)
				.setSelectOptions(0, 0, 0).build();

		// options2Items holds the list of cities for each province index i, and options3Items
		// holds the list of districts for each province and city. The three levels must stay
		// index-aligned for setPicker.
		List<List<AreaInfo>> options2Items = new ArrayList<>();

		List<ArrayList<ArrayList<AreaInfo>>> options3Items = new ArrayList<>();
		for (int i = 0; i < listDatas.size(); i++) {
			ArrayList<AreaInfo> cityList = new ArrayList<>();//该省的市列表
			ArrayList<ArrayList<AreaInfo>> provinces_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
			for (int c = 0; c < listDatas.get(i).getDistrictVos().size(); c++) {//该省的所有市
				String cityName = listDatas.get(i).getDistrictVos().get(c).getDistrict();
				cityList.add(listDatas.get(i).getDistrictVos().get(c));
				ArrayList<AreaInfo> city_AreaList = new ArrayList<>();
				// A city with null or no districts gets one empty AreaInfo, so its third column
				// still has an entry and index c stays aligned. For example, cities [A, B] where B
				// has no districts give [[A's districts], [empty AreaInfo]].
				if (listDatas.get(i).getDistrictVos().get(c).getDistrictVos() == null || listDatas.get(i).getDistrictVos().get(c).getDistrictVos().size() == 0) {
					city_AreaList.add(new AreaInfo());
				} else {
					city_AreaList.addAll(listDatas.get(i).getDistrictVos().get(c).getDistrictVos());
				}
				provinces_AreaList.add(city_AreaList);
			}
			options2Items.add(cityList);
			options3Items.add(provinces_AreaList);
		}
		pvArea.setPicker(listDatas, options2Items, options3Items);
		return pvArea;
	}

	public static  OptionsPickerView showSelectTimePicker(Context activity,List<String> listDatas, OnOptionsSelectListener optionsSelectListener)
	{
		pvArea = initBuilder(activity, "时间选择", "确定", "取消", optionsSelectListener)
				.setLabels("","","")
				.isCenterLabel(false)
				.setCyclic(false, false, false)
				.setSelectOptions(0, 0, 0).build();
		// setPicker with one list gives a single column.
		pvArea.setPicker(listDatas);
		return pvArea;
	}

	public static  OptionsPickerView showSelectCommonStringPicker(Context activity, String title, List<String> listDatas, OnOptionsSelectListener optionsSelectListener)
	{
		pvArea = initBuilder(activity, title, "确定", "取消", optionsSelectListener)
				.setLabels("","","")
				.isCenterLabel(false)
				.setCyclic(false, false, false)
				.setSelectOptions(0, 0, 0).build();
		pvArea.setPicker(listDatas);
		return pvArea;
	}

	/**
	 * Not static, unlike the others, because the list type comes from the class parameter T; it
	 * still writes the shared static pvArea.
	 */
	public OptionsPickerView showSelectCommonObjectPicker(Context activity, String title, List<T> listDatas, OnOptionsSelectListener optionsSelectListener)
	{
		pvArea = initBuilder(activity, title, "确定", "取消", optionsSelectListener)
				.setLabels("","","")
				.isCenterLabel(false)
				.setCyclic(false, false, false)
				.setSelectOptions(0, 0, 0).build();
		pvArea.setPicker(listDatas);
		return pvArea;
	}

	public static  OptionsPickerView showSelectTimeSubscribePicker(Context activity, String title, List<String> listDatas1,List<String> listDatas2, OnOptionsSelectListener optionsSelectListener)
	{
		pvArea = initBuilder(activity, title, "确定", "取消", optionsSelectListener)
				.setLabels("","","")
				.isCenterLabel(false)
				.setCyclic(false, false, false)
				.setSelectOptions(1, 0, 0).build();
		// setNPicker fills the columns independently, so the second list does not depend on the
		// choice in the first, and no third list is given.
		pvArea.setNPicker(listDatas1, listDatas2, null);
		return pvArea;
	}



}
