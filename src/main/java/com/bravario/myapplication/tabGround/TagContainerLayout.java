package com.bravario.myapplication.tabGround;

/**
 * Holder of the tag style type. The shopping screens pass ViewColor instances to ShopTagDiglog,
 * which stores them; nothing reads them back.
 */
public class TagContainerLayout {

    /**
     * Style of one state of a tag (banned, default, clicked).
     */
    public static class ViewColor {
        public ViewColor() {
        }
    }
}
