package com.kuaishou.krn.model;

/** How a JS executor's engine library is loaded; an executor config builds a default one (JsExecutorConfig.createLoadConfig). */
public class LoadConfig {
}
