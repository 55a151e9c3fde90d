package com.base.baselibrary.model.entity;

import java.io.Serializable;

/**
 * Base class of the data models (results, users, files): a plain serializable bean.
 */
public class BaseView implements Serializable {
}
