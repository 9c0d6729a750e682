/*
 * Reads tile definitions from an XML resource into a map of prototype Tile objects, keyed by each
 * tile's id plus a caller-given offset. Each tile element supplies an image, optional properties
 * that set the sprite type and gameplay values, optional objects that set a kill area and ellipse,
 * and optional animation frames that point to other tiles' images. Callers then take independent
 * copies through cloneTileByID. Several files can share one map by loading them with different
 * offsets.
 */
package com.evlanex.chackney.game;

import java.awt.geom.Ellipse2D;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TileSet {
	/**
	 * Prototype tiles keyed by XML id plus offset.
	 */
	private Map<Integer, Tile> tileMap = null;
	public TileSet() {
		tileMap = new HashMap<>();
	}
	
	public void loadTileSet(String fileName, int IDOffset) {
		try {
			InputStream in= this.getClass().getClassLoader().getResourceAsStream(fileName);
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// These settings stop the parser from fetching external entities or DTDs that the file
			// names.
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbFactory.setExpandEntityReferences(false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(in);
			doc.getDocumentElement().normalize();
			NodeList nList = doc.getElementsByTagName("tile");
			for (int temp = 0; temp < nList.getLength(); temp++) {
				 Node nNode = nList.item(temp);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					Tile t = null;
					NamedNodeMap props = null;
					
					
					int points = 0;
					int health = 0;
					boolean platform = false;
					boolean top = false;
					boolean bottom = false;
					
					// The first image child gives source, width and height; a tile element without
					// one ends the load here through the catch below.
					NamedNodeMap m = eElement.getElementsByTagName("image").item(
							0).getAttributes();
					
					File file = new File(m.getNamedItem("source").getTextContent());
					
					SpriteID spriteID = SpriteID.Tile;
					
					// Property names match exactly and are case-sensitive. The last type-setting
					// property wins, and Ladder, Star, Coin, Door and FirstAid set the type
					// whatever their value.
					for(int i = 0 ; i < eElement.getElementsByTagName("property").getLength() ; i++) {
						
							props = eElement.getElementsByTagName("property").item(i).getAttributes();
							if(props.getNamedItem("name").getTextContent().compareTo("Platform")==0) {
								platform = Boolean.parseBoolean(props.getNamedItem("value").getTextContent());
								// Platform=false resets the type to Tile, undoing any earlier type
								// property.
								if(platform) {
									spriteID = SpriteID.Platform;
								} else {
									spriteID = SpriteID.Tile;
								}
							} else if(props.getNamedItem("name").getTextContent().compareTo("Points")==0) {
								points = Integer.parseInt(props.getNamedItem("value").getTextContent());
							} else if (props.getNamedItem("name").getTextContent().compareTo("Health")==0) {
								health = Integer.parseInt(props.getNamedItem("value").getTextContent());

							} else if (props.getNamedItem("name").getTextContent().compareTo("Ladder")==0) {
								spriteID = SpriteID.Ladder;

							} else if (props.getNamedItem("name").getTextContent().compareTo("Top")==0) {
								top = Boolean.parseBoolean(props.getNamedItem("value").getTextContent());

							} else if (props.getNamedItem("name").getTextContent().compareTo("Bottom")==0) {
								bottom = Boolean.parseBoolean(props.getNamedItem("value").getTextContent());
							} else if (props.getNamedItem("name").getTextContent().compareTo("Star")==0) {
								spriteID = SpriteID.Star;
							
							} else if (props.getNamedItem("name").getTextContent().compareTo("Coin")==0) {
								spriteID = SpriteID.Coin;
							} else if (props.getNamedItem("name").getTextContent().compareTo("Door")==0) {
								spriteID = SpriteID.Door;
							} else if (props.getNamedItem("name").getTextContent().compareTo("FirstAid")==0) {
								spriteID = SpriteID.FirstAid;
							}
					}
					
					// Frame elements mark an animated tile; zero frames means a single static
					// image.
					int frames = eElement.getElementsByTagName("frame").getLength();
					if (frames > 0) {
						
						t = new Tile(frames,Integer.parseInt(m.getNamedItem("width").getTextContent()), Integer.parseInt(m.getNamedItem("height").getTextContent()), spriteID);
						// Each object overwrites the kill area and ellipse, so when there are
						// several objects only the last counts; a missing width or height becomes
						// 0.
						for(int i = 0 ; i < eElement.getElementsByTagName("object").getLength();i++) {
							int width = 0;
							int height = 0;
							props = eElement.getElementsByTagName("object").item(i).getAttributes();
							int x = Integer.parseInt(props.getNamedItem("x").getTextContent());
							int y = Integer.parseInt(props.getNamedItem("y").getTextContent());
							t.setKillX(x);
							t.setKillY(y);
							if(props.getNamedItem("width")!=null) {
								width = Integer.parseInt(props.getNamedItem("width").getTextContent());
								t.setKillWidth(width);
							} else {
								t.setKillWidth(0);
							}
							if(props.getNamedItem("height")!=null) {
								height = Integer.parseInt(props.getNamedItem("height").getTextContent());
								t.setKillHeight(height);
							} else {
								t.setKillHeight(0);

							}
							
							t.setEllipse(new Ellipse2D.Double(x,y,width,height));
						}
						t.setFileName(file.getName());
						// The key is id plus offset, e.g. id 3 with offset 100 gives 103; a
						// repeated key replaces the earlier tile.
						int ID = Integer.parseInt(eElement.getAttribute("id"));
                               ID += IDOffset;
                               tileMap.put(ID, t);
						int id;
						// Each animation frame takes its image from the referenced tile
						for (int i = 0; i < frames; i++) {
							props = eElement.getElementsByTagName("frame").item(i).getAttributes();
							// tileid is offset the same way as ids. The referenced tile must
							// already be in tileMap, so it has to appear earlier in this file or
							// in a file loaded earlier into this map.
							id = (Integer.parseInt(props.getNamedItem("tileid").getTextContent())+IDOffset);
							Tile f = tileMap.get(id);
							// Loads the referenced tile's image file by name as frame i, scaled to
							// this tile's size rather than the referenced one's.
							t.loadSprite(f.getFileName(), i);
						}
						
					} else {
						// Static tile: the constructor loads its image at once.
						t = new Tile(file.getName() ,Integer.parseInt(m.getNamedItem("width").getTextContent()), Integer.parseInt(m.getNamedItem("height").getTextContent()), spriteID);
						for(int i = 0 ; i < eElement.getElementsByTagName("object").getLength();i++) {
							int width = 0;
							int height = 0;
							props = eElement.getElementsByTagName("object").item(i).getAttributes();
							int x = Integer.parseInt(props.getNamedItem("x").getTextContent());
							int y = Integer.parseInt(props.getNamedItem("y").getTextContent());
							t.setKillX(x);
							t.setKillY(y);
							if(props.getNamedItem("width")!=null) {
							width = Integer.parseInt(props.getNamedItem("width").getTextContent());
							t.setKillWidth(width);
							} else {
							t.setKillWidth(0);
							}
							if(props.getNamedItem("height")!=null) {
							height = Integer.parseInt(props.getNamedItem("height").getTextContent());
							t.setKillHeight(height);
							} else {
							t.setKillHeight(0);

							}
							
							t.setEllipse(new Ellipse2D.Double(x,y,width,height));
						}
						
						int ID = Integer.parseInt(eElement.getAttribute("id"));
                               ID += IDOffset;
                               tileMap.put(ID, t);
					}
					// Applied after either branch, so static and animated tiles both get the
					// parsed values.
					t.setPoints(points);
					t.setHealth(health);
					t.setTop(top);
					t.setBottom(bottom);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the map and loads one file; loadTileSet can be called again to add files under other
	 * offsets.
	 */
	public TileSet(String fileName, int IDOffset) {
		tileMap = new HashMap<>();
		loadTileSet(fileName, IDOffset);
	}
	
	/**
	 * id must be a key that a load has put. The clone shares the prototype's Sprite but gets its
	 * own minBounds array, so its setX and setY fill separate slots; the copied array starts with
	 * the same Rectangle objects as the prototype's.
	 */
	public Tile cloneTileByID(int id) throws CloneNotSupportedException {
		Tile t = tileMap.get(id);
		Tile c = (Tile)t.clone();
		c.minBounds = t.minBounds.clone();
		return c;
	}
}
