/*
 * Lays out the player screen by scaling its views at rate 0.3. The general variant then centres
 * the progress bar and three labels on fractions of the width and height, using separate portrait
 * and landscape placements and showing buttonsub only in portrait.
 */
package seven.zero.eltv.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

//B4A=true
public class LS_player{

public static void LS_320x480_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
// Scaling runs before the placement below, so the widths and heights used for centring are the
// already scaled ones.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// isPortrait is turned into a string and back into a boolean. The else-if tests its negation, so
// one branch runs as long as both calls agree.
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))){ 
//portrait 
 views.get("progressbar1").vw.setLeft((int)((0.5)*(width) - views.get("progressbar1").vw.getWidth() / 2));
// In portrait the controls sit in a row at 13% of the height; label11 is at 20% of the width and
// label10 at 80%.
views.get("progressbar1").vw.setTop((int)((0.13)*(height) - views.get("progressbar1").vw.getHeight() / 2));
// Each coordinate is a fraction of the screen size minus half the view's size, which puts the
// view's centre on that fraction. For example, with a width of 1000 and a label10 100 wide, left
// is 800 - 50 = 750.
views.get("label1").vw.setLeft((int)((0.5)*(width) - views.get("label1").vw.getWidth() / 2));
views.get("label10").vw.setLeft((int)((0.8)*(width) - views.get("label10").vw.getWidth() / 2));
views.get("label11").vw.setLeft((int)((0.2)*(width) - views.get("label11").vw.getWidth() / 2));
views.get("label1").vw.setTop((int)((0.13)*(height) - views.get("label1").vw.getHeight() / 2));
views.get("label11").vw.setTop((int)((0.13)*(height) - views.get("label11").vw.getHeight() / 2));
views.get("label10").vw.setTop((int)((0.13)*(height) - views.get("label10").vw.getHeight() / 2));
views.get("buttonsub").vw.setVisible(BA.parseBoolean("true"));
}
else if (BA.ObjectToBoolean(String.valueOf(!(LayoutBuilder.isPortrait())))){ 
//landscape 
 views.get("buttonsub").vw.setVisible(BA.parseBoolean("false"));
views.get("progressbar1").vw.setLeft((int)((0.5)*(width) - views.get("progressbar1").vw.getWidth() / 2));
views.get("progressbar1").vw.setTop((int)((0.5)*(height) - views.get("progressbar1").vw.getHeight() / 2));
views.get("label1").vw.setLeft((int)((0.5)*(width) - views.get("label1").vw.getWidth() / 2));
views.get("label1").vw.setTop((int)((0.5)*(height) - views.get("label1").vw.getHeight() / 2));
views.get("label11").vw.setTop((int)((0.5)*(height) - views.get("label11").vw.getHeight() / 2));
views.get("label10").vw.setTop((int)((0.5)*(height) - views.get("label10").vw.getHeight() / 2));
// In landscape the labels sit at mid-height, with label11 centred at 30% and label10 at 70% of the
// width.
views.get("label11").vw.setLeft((int)((0.3)*(width) - views.get("label11").vw.getWidth() / 2));
views.get("label10").vw.setLeft((int)((0.7)*(width) - views.get("label10").vw.getWidth() / 2));
}
}
}
