/*
 * A tree node for a cascading picker. The picker shows district as each node's text and walks
 * districtVos for the level below.
 */
package cn.norveren.teamall.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province, city or district of the "area.json" asset, with the areas below it.
 */
public class AreaInfo implements IPickerViewData {
    private String district;
    /**
     * Not initialised, so it is null unless set. Code walking the tree must check it before
     * iterating.
     */
    private List<AreaInfo> districtVos;

    @Override
    public String getPickerViewText() {
        return district;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<AreaInfo> getDistrictVos() {
        return districtVos;
    }

    public void setDistrictVos(List<AreaInfo> districtVos) {
        this.districtVos = districtVos;
    }
}
