/*
 * Groups drawable resource ids that double as tool identifiers: a selected tool is an int compared
 * with these ids. The instance fields only copy the R.drawable values, while the static checks
 * compare against R.drawable directly, so they need no instance.
 */
package com.evveNex;

public final class ToolIcons {

    public final int menuSelect;

    public final int menuEraser;

    public final int menuLine;

    public final int menuRect;

    public final int menuUndo;

    public final int menuElev;

    public final int menuDoor;

    public final int menuStair;

    public final int menuEscal;

    public final int fileNew;

    public final int fileImgOpen;

    public final int fileOpen;

    public final int fileSave;

    public final int routeOpenMap;

    public final int routeOpenRoute;

    public final int routePointSave;

    public final int pointStart;

    public final int point;

    public final int pinLevel0;

    public final int pinLevel1;

    public final int pinLevel2;

    public final int pinLevel3;

    public final int pinLevel4;

    public final int pinLevel5;

    public final int pinLevel6;

    public final int pinLevel7;

    ToolIcons() {
        // Drawing tools; line, rect, select and eraser are the ones the static checks single out.
        menuSelect     = R.drawable.img_menu_select;
        menuEraser     = R.drawable.img_menu_eraser;
        menuLine       = R.drawable.img_menu_line;
        menuRect       = R.drawable.img_menu_rect;
        menuUndo       = R.drawable.img_menu_undo;
        menuElev       = R.drawable.img_menu_elev;
        menuDoor       = R.drawable.img_menu_door;
        menuStair      = R.drawable.img_menu_stair;
        menuEscal      = R.drawable.img_menu_escal;
        
        // File action icons.
        fileNew        = R.drawable.img_file_new;
        fileImgOpen    = R.drawable.img_file_img_open;
        fileOpen       = R.drawable.img_file_open;
        fileSave       = R.drawable.img_file_save;
        
        // Route and point icons.
        routeOpenMap   = R.drawable.img_route_file_openmap;
        routeOpenRoute = R.drawable.img_route_file_openroute;
        
        routePointSave = R.drawable.img_route_file_save;
        pointStart     = R.drawable.img_point_start;
        point          = R.drawable.img_point;
                    
        // Eight pin icons, levels 0 to 7.
        pinLevel0       = R.drawable.pin_lve0;
        pinLevel1       = R.drawable.pin_lve1;
        pinLevel2       = R.drawable.pin_lve2;
        pinLevel3       = R.drawable.pin_lve3;
        pinLevel4       = R.drawable.pin_lve4;
        pinLevel5       = R.drawable.pin_lve5;
        pinLevel6       = R.drawable.pin_lve6;
        pinLevel7       = R.drawable.pin_lve7;
    }

    public static boolean isLine(final int tool) {
        return (tool == R.drawable.img_menu_line);
    }

    public static boolean isRect(final int tool) {
        return (tool == R.drawable.img_menu_rect);
    }

    public static boolean isSelect(final int tool) {
        return ((tool == R.drawable.img_menu_select));
    }

    /**
     * True for every id that is not line, rect, select or eraser, including ids outside this set:
     * isPlainTool(R.drawable.img_file_save) and isPlainTool(0) are both true.
     */
    public static boolean isPlainTool(final int tool) {
        return ((!isLine(tool) && !isRect(tool) && !isSelect(tool) &&
                (tool != R.drawable.img_menu_eraser)));
    }
}
