package com.pelleren.libs.models;

import java.io.Serializable;

/**
 * Base of the backend's JSON models. Gson fills subclasses field by field; a model is also handed
 * between screens, so it stays Serializable.
 */
public class BzModel implements Serializable {
}
