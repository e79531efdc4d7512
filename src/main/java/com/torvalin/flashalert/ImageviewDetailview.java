/*
 * Shows a swipeable image pager filled from data that the previous screen passes in the fragment
 * arguments. onCreateView builds the root view or reuses it, and onScreenLoad then runs loadData.
 * loadData finds the pager control, unpacks the list stored under "cit_img_detail_data", and hands
 * the pager its pages, start position, caption layout and detail key. If the pager names its own
 * data file, the data read from that file replaces the data taken from the arguments.
 */
package com.torvalin.flashalert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.configureit.navigation.CITActivity;
import com.configureit.screennavigation.CITCoreFragment;
import com.configureit.screennavigation.PrevPageParcelable;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.uicontrols.HBViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public class ImageviewDetailview extends CITCoreFragment {
	final String TAG = getClass().getName();
	View mainView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view cached with setV is read before super.onCreateView, so a recreated fragment
		// keeps the layout it already built instead of inflating a new one.
		mainView = getV();
		super.onCreateView(inflater, container, savedInstanceState);
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.imageview_detailview, container, false);
			setV(mainView);
		} else {
			// A reused view can still be attached to its old container, and Android allows only
			// one parent per view. It is detached here so that adding it again does not throw.
			ViewGroup parent = (ViewGroup) mainView.getParent();
			if (parent != null) {
				parent.removeView(mainView);
			}
		}
		return mainView;
	}

	@Override public void onScreenLoad() {
		super.onScreenLoad();
		loadData();
	}

	private void loadData() {
		CITControl citControl = findControlByID("pager_hb_imageview_detail");
		if (citControl != null) {
			HBViewPager hbViewPager = (HBViewPager) citControl.getControlAsObject();
			if (hbViewPager != null) {
				Bundle myBundle = getArguments();
				if (myBundle != null && myBundle.containsKey("cit_img_detail_data")) {
					PrevPageParcelable citPrevPageParcelable = myBundle.getParcelable("cit_img_detail_data");
					// Only the first map of the list is read for settings, so the list must hold
					// at least one element.
					ArrayList<LinkedHashMap<String, Object>> lstobject = (ArrayList<LinkedHashMap<String, Object>>) citPrevPageParcelable.getObjectValue();
					LinkedHashMap<String, Object> dataMap = lstobject.get(0);
					// Falls back to the passed list when no "data" entry is present
					ArrayList data = lstobject;
					// When the first map has a "data" entry, that nested list becomes the pages.
					// Otherwise each entry of the passed list is one page.
					if (dataMap != null && dataMap.containsKey("data")) {
						data = (ArrayList<Object>) dataMap.get("data");
						if (dataMap.containsKey("##imageview_captionview_id_position##")) {
							// The position must parse as an int; for example, "2" opens page 2.
							// The caption layout id is applied only when a position is present.
							int position = Integer.parseInt(String.valueOf(dataMap.get("##imageview_captionview_id_position##")));
							hbViewPager.setSelectedPosition(position);
							if (dataMap.containsKey("##hbCaptionViewResourceId##")
									&& !CITActivity.isEmpty(String.valueOf(dataMap.get("##hbCaptionViewResourceId##")))) {
								hbViewPager.setHbCaptionViewResourceId(Integer.valueOf(String.valueOf(dataMap.get("##hbCaptionViewResourceId##"))));
							}
						}
						if (dataMap.containsKey("hbDetailImageData")) {
							String dataKey = String.valueOf(dataMap.get("hbDetailImageData"));
							hbViewPager.setHbDetailData(dataKey);
						}
					}
					hbViewPager.setData(data);
				}

				// The data read from the named file overwrites the data set above; a null result
				// keeps the earlier data.
				if (!TextUtils.isEmpty(hbViewPager.getCommonHbControlDetails().getHbData())) {
					ArrayList<Object> outputdata = getParametersHandler().getDataFileData(hbViewPager.getCommonHbControlDetails().getHbData(),
							hbViewPager.getKeyToDataSource());
					if (outputdata != null) {
						hbViewPager.setData(outputdata);
					}
				}
			}
		}
	}

}
