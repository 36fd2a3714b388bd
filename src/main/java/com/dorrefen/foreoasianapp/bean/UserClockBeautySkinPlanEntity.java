package com.dorrefen.foreoasianapp.bean;

/**
 * Reply of beautySkinPlan/userClockBeautySkinPlan; only success and errors are read.
 */
public class UserClockBeautySkinPlanEntity extends V2ResultData {
}
