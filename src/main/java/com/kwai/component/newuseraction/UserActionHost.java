package com.kwai.component.newuseraction;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-869999145); nothing in the program calls a member
 * of it.
 */
public class UserActionHost {
}
