package com.velbeno.gifshow.log;

public class LogClient {
}
