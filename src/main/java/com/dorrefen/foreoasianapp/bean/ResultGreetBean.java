package com.dorrefen.foreoasianapp.bean;

/**
 * Reply of home/homeGreeting. No caller reads more than the V1 envelope.
 */
public class ResultGreetBean extends ResultData {
}
