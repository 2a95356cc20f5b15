package com.galsalor.lib_common.bean.event;

/** EventBus event: a virtual order was paid. */
public class VirtualPayEvent {
}
