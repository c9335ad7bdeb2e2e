package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of the loan-platform request (ApiService.requestLoanPlatform). No screen reads anything
 * from it.
 */
public class GetPlatformEntity {
}
