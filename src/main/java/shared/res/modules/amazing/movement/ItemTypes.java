package shared.res.modules.amazing.movement;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.amazing.module_movement.DataBinderMapperImpl. */
public final class ItemTypes {

    public static final int movementLayout = R.layout.amazing_movement;

    public static final int itemLayout = R.layout.amazing_movement_item;

    public static final int routeEntryLayout = R.layout.amazing_movement_route_entry;

    private ItemTypes() {
    }
}
