/*
 * Sets the layout scale rate to 0.3 and scales the views in the map, with no positioning
 * afterwards.
 */
package seven.zero.eltv.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

//B4A=true
public class LS_list1{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
