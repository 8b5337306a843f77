/*
 * Adds, edits, deletes and validates shipping addresses through the list and form screens, and
 * checks the default-address rule and ownership by calling RemoteDataSource directly. The area
 * picker dialog is driven by finding its NumberPicker wheels in the dialog's view tree and setting
 * one of them. The list adapter's data is read to check what the server returned. The helpers for
 * signing in, opening screens, dialogs and direct calls are inherited.
 */
package cn.norveren.teamall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.AddressListAdapter;
import cn.norveren.teamall.bean.AddressItemData;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.shop.AddAddressActivity;
import cn.norveren.teamall.ui.shop.AddressListActivity;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import org.junit.Test;

public class AddressTest extends ShopTestBase {

    @Test
    public void aMemberAddsEditsAndDeletesAnAddress() {
        signIn();
        AddressListActivity list = open(AddressListActivity.class);
        assertEquals(0, addresses(list).size());
        click(list, R.id.tv_add_new_address);
        AddAddressActivity add = next(list, AddAddressActivity.class);
        type(add, R.id.et_user_name, "张三");
        type(add, R.id.et_user_phone, "13800000000");
        type(add, R.id.et_user_address_detail, "长安街1号");
        type(add, R.id.et_user_post_code, "100000");
        // The area picker, read from the area.json asset: the third district of the first city.
        click(add, R.id.tv_user_address);
        // Wheel 2 is set to index 2 while the first two wheels stay at their first entries, giving
        // the area shown next.
        wheel(dialog(), 2).setValue(2);
        clickInDialog("确定");
        // The form shows the area's three parts joined without spaces; the list row below joins
        // them with spaces and adds the street detail at the end.
        assertEquals("北京市北京市朝阳区", text(add, R.id.tv_user_address));
        ((SwitchButton) add.findViewById(R.id.sb_default)).setChecked(true);
        click(add, R.id.tv_commit);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());

        list = open(AddressListActivity.class);
        View row = row(list.findViewById(R.id.rv_list), 0);
        assertEquals("张三", text(row, R.id.tv_name));
        assertEquals("北京市 北京市 朝阳区 长安街1号", text(row, R.id.tv_address));
        // The default marker shows because the switch was on when the address was saved.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_default).getVisibility());

        // Editing keeps the area that is not picked again.
        row.findViewById(R.id.iv_edit_address).performClick();
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        assertEquals("修改收货地址", text(edit, R.id.tv_common_title));
        assertEquals("张三", text(edit, R.id.et_user_name));
        type(edit, R.id.et_user_name, "李四");
        ((SwitchButton) edit.findViewById(R.id.sb_default)).setChecked(false);
        click(edit, R.id.tv_commit);
        assertEquals("修改成功", toast());
        assertTrue(edit.isFinishing());
        list = open(AddressListActivity.class);
        AddressItemData edited = addresses(list).get(0);
        assertEquals("李四", edited.getReceiveName());
        // The region is still the one picked at creation, because the edit never reopened the
        // picker.
        assertEquals("朝阳区", edited.getRegion());
        // Turning the switch off is saved as default status 0.
        assertEquals(0, edited.getDefaultStatus());

        row(list.findViewById(R.id.rv_list), 0).findViewById(R.id.iv_edit_address).performClick();
        edit = next(list, AddAddressActivity.class);
        click(edit, R.id.tv_delete);
        // Deleting asks for confirmation in a dialog first.
        clickInDialog("删除");
        assertEquals("删除成功", toast());
        assertTrue(edit.isFinishing());
        assertEquals(0, addresses(open(AddressListActivity.class)).size());
    }

    @Test
    public void anIncompleteFormIsRefusedFieldByField() {
        signIn();
        AddAddressActivity add = open(AddAddressActivity.class);
        click(add, R.id.tv_commit);
        assertEquals("请填写收货人姓名", toast());
        type(add, R.id.et_user_name, "张三");
        click(add, R.id.tv_commit);
        assertEquals("请填写收货人手机号码", toast());
        type(add, R.id.et_user_phone, "13800000000");
        click(add, R.id.tv_commit);
        assertEquals("请选择省市区", toast());
        click(add, R.id.tv_user_address);
        // Confirming the picker without touching it still fills the area, so the next missing
        // field is the street detail.
        clickInDialog("确定");
        click(add, R.id.tv_commit);
        assertEquals("请填写详细地址", toast());
        type(add, R.id.et_user_address_detail, "长安街1号");
        click(add, R.id.tv_commit);
        assertEquals("请填写邮政编码", toast());
        // Each missing field stops the submit with its own toast, in form order, and nothing is
        // saved.
        assertFalse(add.isFinishing());
        assertEquals(0, addresses(open(AddressListActivity.class)).size());
    }

    @Test
    public void oneAddressIsTheDefaultAndOnlyItsOwnerChangesIt() {
        signIn();
        // Two addresses ask to be the default; only the later one keeps it, so a member has at
        // most one default.
        addAddress("甲", true);
        addAddress("乙", true);
        addAddress("丙", false);
        List<AddressItemData> all = addresses(open(AddressListActivity.class));
        assertEquals(3, all.size());
        // The list comes back in the order the addresses were created.
        assertEquals(0, all.get(0).getDefaultStatus());
        assertEquals(1, all.get(1).getDefaultStatus());
        assertEquals(0, all.get(2).getDefaultStatus());
        BaseHttpBean found = call(callback -> RemoteDataSource.getInstance().getDefaultAddress(callback));
        // The server's default address is the second one.
        assertTrue(found.getData().contains("乙"));

        // A second signIn makes a different member current.
        signIn();
        BaseHttpBean none = call(callback -> RemoteDataSource.getInstance().getDefaultAddress(callback));
        assertEquals("暂无默认地址", none.getMessage());
        // The new member can neither delete nor edit the first member's address; the server
        // answers as if it does not exist.
        BaseHttpBean refused = call(callback -> RemoteDataSource.getInstance().deleteAddress("" + all.get(0).getId(), callback));
        assertEquals("地址不存在", refused.getMessage());
        refused = call(callback -> RemoteDataSource.getInstance().editAddress(all.get(0).getId(), "{\"receiveName\":\"丁\"}", callback));
        assertEquals("地址不存在", refused.getMessage());
    }

    @SuppressWarnings("unchecked")
    private static List<AddressItemData> addresses(AddressListActivity list) {
        // Returns the adapter's data, the list the screen loaded, without reading it through the
        // row views.
        return ((AddressListAdapter) ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    private static NumberPicker wheel(Dialog picker, int index) {
        // Returns wheel 0, 1 or 2 of the picker, found from its window's decor view.
        return wheels((ViewGroup) picker.getWindow().getDecorView())[index];
    }

    /**
     * Searches the view tree depth first for the first group that has a NumberPicker child and
     * returns that group's first three children, so the three wheels must be its first three
     * children; returns null if there are none.
     */
    private static NumberPicker[] wheels(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                return new NumberPicker[]{(NumberPicker) group.getChildAt(0), (NumberPicker) group.getChildAt(1), (NumberPicker) group.getChildAt(2)};
            }
            if (child instanceof ViewGroup) {
                NumberPicker[] found = wheels((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
