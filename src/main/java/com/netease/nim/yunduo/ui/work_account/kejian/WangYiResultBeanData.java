package com.netease.nim.yunduo.ui.work_account.kejian;

/**
 * An answer of the video cloud: code 200 when the step was done, msg otherwise, and in ret what the
 * step made (user, transcoding preset, upload, video or snapshot).
 */
public class WangYiResultBeanData {
    private int code;
    private String msg;
    private RetBean ret;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        private String accid;
        private int presetId;
        private String object;
        private String vid;
        private String origUrl;
        private String snapshotUrl;

        public String getAccid() {
            return accid;
        }

        public int getPresetId() {
            return presetId;
        }

        public String getObject() {
            return object;
        }

        public String getVid() {
            return vid;
        }

        public String getOrigUrl() {
            return origUrl;
        }

        public String getSnapshotUrl() {
            return snapshotUrl;
        }
    }
}
