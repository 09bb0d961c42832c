/*
 * Names six features, from face detection to image captioning, as enum constants.
 */
package vision;

public enum VisionFeature {
  FACE_DETECTION,
  SMART_REPLY,
  TRANSLATE,
  ENTITY_EXTRACTION,
  TOXICITY_DETECTION,
  IMAGE_CAPTIONING;

}
