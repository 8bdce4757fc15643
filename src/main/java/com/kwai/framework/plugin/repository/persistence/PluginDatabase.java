package com.kwai.framework.plugin.repository.persistence;

/** The plugin repository's store (a type only; the program calls none of it). */
public class PluginDatabase {
}
