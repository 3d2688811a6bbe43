package com.telrilin.cqmini.DataModels;

/**
 * An entry of the drawer's expandable menu; MainActivity keeps the header list and each header's
 * children.
 */
public class MenuModel {
}
