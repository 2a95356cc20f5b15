package com.umeng.message.common.inter;

/** Stand-in for Umeng push's ITagManager (the SDK can't be had): the result of a tag request. */
public interface ITagManager {
    class Result {
        public String msg;

        public Result(String msg) {
            this.msg = msg;
        }
    }
}
