/*
 * Builds a fixed default OSD layout as a tree of plain beans: one camera entry with global font
 * settings and eight canvas areas, each holding a single text item. The constructor fills
 * everything, so a new instance is already complete. The getters hand back the live lists, which
 * is how the constructor appends to them. The capitalized field names follow the same key style as
 * the JSON-like samples in the existing comments.
 */
package com.alratia.cjy;

import java.util.ArrayList;
import java.util.List;

public class JyOsdSetInfo2 {
    /**
     * Top-level list; the constructor adds exactly one OSDUserParamBean, which keeps CameraId 1.
     */
    private List<OSDUserParamBean> OSDUserParam = new ArrayList<>();

    public JyOsdSetInfo2() {
        // The canvas arguments, in order, are topx, topy, width, height, area_id, water_type,
        // water_enable, show_mode, frontwidth, frontheight and water_info.
        OSDUserParamBean ouser = new OSDUserParamBean();
        // Area 1 is the only area with a nonzero x (68), width 5, type 4 and text "time", and it
        // sits at y 95.
        OSDUserParamBean.CanvasProperListBean olist1 = new OSDUserParamBean.CanvasProperListBean(68, 95, 5, 1, 1, 4, true, 0, 32, 32, "time");
        // Areas 2 to 7 share x 0, width 0, type 5 and empty text, and step y by 4 through 1, 5, 9,
        // 13, 17 and 21.
        OSDUserParamBean.CanvasProperListBean olist2 = new OSDUserParamBean.CanvasProperListBean(0, 1, 0, 1, 2, 5, true, 0, 32, 32, "");
        OSDUserParamBean.CanvasProperListBean olist3 = new OSDUserParamBean.CanvasProperListBean(0, 5, 0, 1, 3, 5, true, 0, 32, 32, "");
        OSDUserParamBean.CanvasProperListBean olist4 = new OSDUserParamBean.CanvasProperListBean(0, 9, 0, 1, 4, 5, true, 0, 32, 32, "");
        OSDUserParamBean.CanvasProperListBean olist5 = new OSDUserParamBean.CanvasProperListBean(0, 13, 0, 1, 5, 5, true, 0, 32, 32, "");
        OSDUserParamBean.CanvasProperListBean olist6 = new OSDUserParamBean.CanvasProperListBean(0, 17, 0, 1, 6, 5, true, 0, 32, 32, "");
        OSDUserParamBean.CanvasProperListBean olist7 = new OSDUserParamBean.CanvasProperListBean(0, 21, 0, 1, 7, 5, true, 0, 32, 32, "");
        // Area 8 breaks the step and sits at y 95, the same y as area 1.
        OSDUserParamBean.CanvasProperListBean olist8 = new OSDUserParamBean.CanvasProperListBean(0, 95, 0, 1, 8, 5, true, 0, 32, 32, "");
        // Adding the canvases in this order keeps the list ordered by AreaID from 1 to 8.
        ouser.getCanvasProperList().add(olist1);
        ouser.getCanvasProperList().add(olist2);
        ouser.getCanvasProperList().add(olist3);
        ouser.getCanvasProperList().add(olist4);
        ouser.getCanvasProperList().add(olist5);
        ouser.getCanvasProperList().add(olist6);
        ouser.getCanvasProperList().add(olist7);
        ouser.getCanvasProperList().add(olist8);
        OSDUserParam.add(ouser);
    }

    /**
     * Returns the list itself, not a copy, so changes made by callers alter this object.
     */
    public List<OSDUserParamBean> getOSDUserParam() {
        return OSDUserParam;
    }

    /**
     * Replaces the reference as given; after passing null here, the getter returns null.
     */
    public void setOSDUserParam(List<OSDUserParamBean> OSDUserParam) {
        this.OSDUserParam = OSDUserParam;
    }

    /**
     * One camera's OSD settings: the camera id, the global font parameters and the canvas areas.
     */
    public static class OSDUserParamBean {

        /**
         * The outer constructor never sets this, so its single entry keeps 1.
         */
        private int CameraId = 1;
        private OSDGlobalParamBean OSDGlobalParam = new OSDGlobalParamBean();
        /**
         * Starts empty; the outer constructor appends its eight canvases through
         * getCanvasProperList.
         */
        private List<CanvasProperListBean> CanvasProperList = new ArrayList<>();

        public int getCameraId() {
            return CameraId;
        }

        public void setCameraId(int CameraId) {
            this.CameraId = CameraId;
        }

        public OSDGlobalParamBean getOSDGlobalParam() {
            return OSDGlobalParam;
        }

        /**
         * Replaces the whole global-parameter object; passing null leaves getOSDGlobalParam
         * returning null.
         */
        public void setOSDGlobalParam(OSDGlobalParamBean OSDGlobalParam) {
            this.OSDGlobalParam = OSDGlobalParam;
        }

        public List<CanvasProperListBean> getCanvasProperList() {
            return CanvasProperList;
        }

        public void setCanvasProperList(List<CanvasProperListBean> CanvasProperList) {
            this.CanvasProperList = CanvasProperList;
        }

        public static class OSDGlobalParamBean {
            /**
             * TimeFormatID : 1
             * OSDFontAlpha : 48
             * InverseFlag : true
             * ChannelId : 0
             * OSDFontInverseColor : {"R":255,"G":255,"B":255}
             */
            private int TimeFormatID = 1;
            private int OSDFontAlpha = 48;
            private boolean InverseFlag = true;
            private int ChannelId = 0;
            /**
             * OSDFontColor starts with R, G and B all at 0, while OSDFontInverseColor starts with
             * all three at 255.
             */
            private OSDFontColorBean OSDFontColor = new OSDFontColorBean();
            private OSDFontInverseColorBean OSDFontInverseColor = new OSDFontInverseColorBean();

            public int getTimeFormatID() {
                return TimeFormatID;
            }

            public void setTimeFormatID(int TimeFormatID) {
                this.TimeFormatID = TimeFormatID;
            }

            public int getOSDFontAlpha() {
                return OSDFontAlpha;
            }

            public void setOSDFontAlpha(int OSDFontAlpha) {
                this.OSDFontAlpha = OSDFontAlpha;
            }

            public boolean isInverseFlag() {
                return InverseFlag;
            }

            public void setInverseFlag(boolean InverseFlag) {
                this.InverseFlag = InverseFlag;
            }

            public int getChannelId() {
                return ChannelId;
            }

            public void setChannelId(int ChannelId) {
                this.ChannelId = ChannelId;
            }

            public OSDFontColorBean getOSDFontColor() {
                return OSDFontColor;
            }

            public void setOSDFontColor(OSDFontColorBean OSDFontColor) {
                this.OSDFontColor = OSDFontColor;
            }

            public OSDFontInverseColorBean getOSDFontInverseColor() {
                return OSDFontInverseColor;
            }

            public void setOSDFontInverseColor(OSDFontInverseColorBean OSDFontInverseColor) {
                this.OSDFontInverseColor = OSDFontInverseColor;
            }

            /**
             * Inverse color with every channel defaulting to 255; the setters do not check ranges.
             */
            public static class OSDFontInverseColorBean {
                /**
                 * R : 255
                 * G : 255
                 * B : 255
                 */

                private int R = 255;
                private int G = 255;
                private int B = 255;

                public int getR() {
                    return R;
                }

                public void setR(int R) {
                    this.R = R;
                }

                public int getG() {
                    return G;
                }

                public void setG(int G) {
                    this.G = G;
                }

                public int getB() {
                    return B;
                }

                public void setB(int B) {
                    this.B = B;
                }
            }

            /**
             * Main font color; its int fields default to 0, and the setters do not check ranges.
             */
            public static class OSDFontColorBean {

                private int R;
                private int G;
                private int B;

                public int getR() {
                    return R;
                }

                public void setR(int R) {
                    this.R = R;
                }

                public int getG() {
                    return G;
                }

                public void setG(int G) {
                    this.G = G;
                }

                public int getB() {
                    return B;
                }

                public void setB(int B) {
                    this.B = B;
                }
            }
        }

        /**
         * One OSD area: its id, its position and size in AreaParam, its font cell size and the
         * text items shown in it.
         */
        public static class CanvasProperListBean {

            /**
             * AlignMode is not a constructor argument, so every canvas built here keeps 0.
             */
            private int AlignMode;
            /**
             * The initializers give 32 by 32, which the constructor overwrites with frontwidth and
             * frontheight; all eight canvases pass 32 anyway.
             */
            private int FrontWidth = 32;
            private int FrontHeight = 32;
            private int AreaID;
            private AreaParamBean AreaParam = new AreaParamBean();
            private List<OSDInfoListBean> OSDInfoList = new ArrayList<>();

            /**
             * Copies the four geometry values into AreaParam and creates exactly one
             * OSDInfoListBean tagged with the same area_id, so the canvas and its item agree on
             * AreaID at construction. For area 1 this yields TopX 68, TopY 95, Width 5 and Height
             * 1, plus an item with Type 4, enabled, ShowMode 0 and Info "time".
             */
            public CanvasProperListBean(int topx, int topy, int width, int height, int area_id, int water_type, boolean water_enable, int show_mode, int frontwidth, int frontheight, String water_info) {
                AreaParam.setTopX(topx);
                AreaParam.setTopY(topy);
                AreaParam.setWidth(width);
                AreaParam.setHeight(height);
                AreaID = area_id;
                FrontWidth = frontwidth;
                FrontHeight = frontheight;
                // water_type maps to Type and water_info to Info, and ArrowID is left at 0.
                OSDInfoListBean oInfo = new OSDInfoListBean();
                oInfo.setAreaID(area_id);
                oInfo.setType(water_type);
                oInfo.setEnableFlag(water_enable);
                oInfo.setShowMode(show_mode);
                oInfo.setInfo(water_info);
                OSDInfoList.add(oInfo);

            }

            public int getFrontWidth() {
                return FrontWidth;
            }

            public void setFrontWidth(int FrontWidth) {
                this.FrontWidth = FrontWidth;
            }

            public int getFrontHeight() {
                return FrontHeight;
            }

            public void setFrontHeight(int FrontHeight) {
                this.FrontHeight = FrontHeight;
            }

            public int getAlignMode() {
                return AlignMode;
            }

            public void setAlignMode(int AlignMode) {
                this.AlignMode = AlignMode;
            }

            public int getAreaID() {
                return AreaID;
            }

            /**
             * Changing this later does not update the AreaID of items already in OSDInfoList.
             */
            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public AreaParamBean getAreaParam() {
                return AreaParam;
            }

            public void setAreaParam(AreaParamBean AreaParam) {
                this.AreaParam = AreaParam;
            }

            /**
             * Live list; right after construction it holds a single item.
             */
            public List<OSDInfoListBean> getOSDInfoList() {
                return OSDInfoList;
            }

            public void setOSDInfoList(List<OSDInfoListBean> OSDInfoList) {
                this.OSDInfoList = OSDInfoList;
            }

            /**
             * Top-left corner and size of the area; the setters accept any int, negatives
             * included.
             */
            public static class AreaParamBean {

                private int TopX;
                private int TopY;
                private int Width;
                private int Height;

                public int getTopX() {
                    return TopX;
                }

                public void setTopX(int TopX) {
                    this.TopX = TopX;
                }

                public int getTopY() {
                    return TopY;
                }

                public void setTopY(int TopY) {
                    this.TopY = TopY;
                }

                public int getWidth() {
                    return Width;
                }

                public void setWidth(int Width) {
                    this.Width = Width;
                }

                public int getHeight() {
                    return Height;
                }

                public void setHeight(int Height) {
                    this.Height = Height;
                }
            }

            /**
             * One item inside an area: the area it belongs to, an arrow id, a type code, an enable
             * flag, a show mode and its Info string.
             */
            public static class OSDInfoListBean {

                private int AreaID;
                private int ArrowID;
                private int Type;
                private boolean EnableFlag;
                /**
                 * ShowMode and Info default to 0 and an empty string, so an item whose Info is
                 * never set has an empty Info, not null.
                 */
                private int ShowMode=0;
                private String Info="";

                public int getAreaID() {
                    return AreaID;
                }

                public void setAreaID(int AreaID) {
                    this.AreaID = AreaID;
                }

                public int getArrowID() {
                    return ArrowID;
                }

                public void setArrowID(int ArrowID) {
                    this.ArrowID = ArrowID;
                }

                public int getType() {
                    return Type;
                }

                public void setType(int Type) {
                    this.Type = Type;
                }

                public boolean isEnableFlag() {
                    return EnableFlag;
                }

                public void setEnableFlag(boolean EnableFlag) {
                    this.EnableFlag = EnableFlag;
                }

                public int getShowMode() {
                    return ShowMode;
                }

                public void setShowMode(int ShowMode) {
                    this.ShowMode = ShowMode;
                }

                public String getInfo() {
                    return Info;
                }

                /**
                 * Accepts null, unlike the empty-string default.
                 */
                public void setInfo(String Info) {
                    this.Info = Info;
                }
            }
        }
    }
}
