package com.kuaishou.eve.packageinfo.model;

/**
 * Kind of resource a worker thread serves; its name names the thread.
 */
public enum ResourceType {
}
