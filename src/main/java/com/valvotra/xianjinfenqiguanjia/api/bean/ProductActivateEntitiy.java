package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Shelves.productActivate and s=Shelves.getPushDeviceNumber. Nothing is read from it.
 */
public class ProductActivateEntitiy {
}
